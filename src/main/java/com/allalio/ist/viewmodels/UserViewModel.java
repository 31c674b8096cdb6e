/*
 * Routes account operations, covering login, registration, social sign-up, profile update,
 * password reset and change, code verification, deletion and notifications, to the shared
 * DataRepository, returning its LiveData unchanged. No method validates or transforms its
 * arguments, so empty or null values reach the repository as given. init must run before any
 * method; otherwise dataRepository is null and the call throws NullPointerException.
 */
package com.allalio.ist.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.allalio.ist.data.models.Registration;
import com.allalio.ist.data.models.UserLogin;
import com.allalio.ist.data.models.changePassword.ChangePasswordResponse;
import com.allalio.ist.data.models.delete.DeleteResponse;
import com.allalio.ist.data.models.forgot.ForgotPasswordResponse;
import com.allalio.ist.data.models.notificatoin.NotificationsResponse;
import com.allalio.ist.data.models.update.UpdateResponse;
import com.allalio.ist.data.models.user.UserResponse;
import com.allalio.ist.data.models.verify.VerifyCodeResponse;
import com.allalio.ist.data.remote.DataRepository;

import java.io.File;

public class UserViewModel extends ViewModel {

    private DataRepository dataRepository;

    public void init() {
        dataRepository = DataRepository.getInstance();
    }

    public LiveData<ForgotPasswordResponse> forgotPassword(String email) {
        return dataRepository.forgotPassword(email);
    }

    public LiveData<UserResponse> getUserLogin(UserLogin userLogin) {
        return dataRepository.getUserLogin(userLogin);
    }

    public LiveData<UserResponse> getUserRegister(Registration registration) {
        return dataRepository.getUserRegister(registration);
    }

    /**
     * Token, form data and image file pass through unchanged; nothing here checks that the File
     * exists.
     */
    public LiveData<UpdateResponse> updateProfile(String accessToken, Registration registration, File image) {
        return dataRepository.updateProfile(accessToken, registration, image);
    }

    public LiveData<NotificationsResponse> getNotifications(String lang) {
        return dataRepository.getNotifications(lang);
    }

    public LiveData<DeleteResponse> deleteAccount(String accessToken) {
        return dataRepository.deleteAccount(accessToken);
    }

    /**
     * All four arguments are Strings, so a swap among current, new and confirm passwords compiles;
     * the order must match the repository's parameters.
     */
    public LiveData<ChangePasswordResponse> changePassword(String accessToken, String currentPassword, String newPassword, String confirmPassword) {
        return dataRepository.changePassword(accessToken, currentPassword, newPassword, confirmPassword);
    }

    public LiveData<VerifyCodeResponse> verifyCode(String code) {
        return dataRepository.verifyCode(code);
    }

    /**
     * Arguments go through as name, email, provider, providerId. All are Strings, so a swapped
     * order still compiles.
     */
    public LiveData<UserResponse> socialRegister(String name, String email, String provider, String providerId) {
        return dataRepository.socialRegister(name, email, provider, providerId);
    }
}
