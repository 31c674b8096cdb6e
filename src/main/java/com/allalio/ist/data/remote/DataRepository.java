/*
 * Wraps each ApiService endpoint in a method that starts the request asynchronously and at once
 * returns a new MutableLiveData, which the Retrofit callback fills later through postValue. Every
 * wrapper maps the outcomes the same way: a 2xx response posts the parsed body, any other status
 * posts a freshly built response object whose error description is the HTTP status message, and a
 * failure with no usable response posts null unless the call was canceled. String arguments are
 * turned into RequestBody form parts before the service is called. Each request gets its own
 * LiveData, so an observer sees only the outcome of the request that produced it.
 */
package com.allalio.ist.data.remote;

import androidx.lifecycle.MutableLiveData;

import com.allalio.ist.data.models.Registration;
import com.allalio.ist.data.models.UserLogin;
import com.allalio.ist.data.models.about.AboutResponse;
import com.allalio.ist.data.models.aboutPage.AboutPageResponse;
import com.allalio.ist.data.models.addComment.AddCommentResponse;
import com.allalio.ist.data.models.addTopic.AddTopicResponse;
import com.allalio.ist.data.models.changePassword.ChangePasswordResponse;
import com.allalio.ist.data.models.country.CountryResponse;
import com.allalio.ist.data.models.delete.DeleteResponse;
import com.allalio.ist.data.models.discussions.DiscussionsResponse;
import com.allalio.ist.data.models.forgot.ForgotPasswordResponse;
import com.allalio.ist.data.models.notificatoin.NotificationsResponse;
import com.allalio.ist.data.models.prayerTimings.PrayerTimingsResponse;
import com.allalio.ist.data.models.update.UpdateResponse;
import com.allalio.ist.data.models.user.UserResponse;
import com.allalio.ist.data.models.verify.VerifyCodeResponse;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps no per-request state: only the service proxy is shared, and the LiveData each method
 * returns is held only by that request's callback and by the caller.
 */
public class DataRepository {

    /**
     * Built once per repository from a fresh ApiProvider; the Retrofit behind it is a static field
     * of ApiProvider, so any repository instance uses the same base URL, Gson converter and HTTP
     * client.
     */
    private final ApiService apiService = new ApiProvider().createService(ApiService.class);
    /**
     * Package-visible and assigned only inside getInstance.
     */
    static DataRepository dataRepository;

    /**
     * Creates the repository on the first call and hands back that same object on every later call
     * that finds it non-null.
     */
    public static DataRepository getInstance() {
        if (dataRepository == null) {
            dataRepository = new DataRepository();
        }
        return dataRepository;
    }

    /**
     * Fetches the country list; the returned LiveData starts with no value and receives one value
     * from this request, or none if the request is canceled.
     */
    public MutableLiveData<CountryResponse> getAllCountries() {
        MutableLiveData<CountryResponse> data = new MutableLiveData<>();

        apiService.getAllCountries().enqueue(new Callback<CountryResponse>() {
            @Override
            public void onResponse(Call<CountryResponse> call, Response<CountryResponse> response) {
                // isSuccessful is true only for status codes 200 to 299; body() can still be null
                // in that range, for example on a 204 reply, and that null is posted as it is.
                if (response.isSuccessful()) {
                    data.postValue(response.body());
                }
                else {
                    // The error body is not parsed: an otherwise empty CountryResponse is posted
                    // with errorDescription set to the status reason phrase, so a 404 reply yields
                    // text such as Not Found, and the phrase can be empty, as it is over HTTP/2.
                    CountryResponse countryResponse = new CountryResponse();
                    countryResponse.setErrorDescription(response.message());
                    data.postValue(countryResponse);
                }
            }

            // Reached when no usable response exists, such as a network error, a connect attempt
            // past the one-minute limit, or a body Gson could not convert; the Throwable itself is
            // discarded.
            @Override
            public void onFailure(Call<CountryResponse> call, Throwable t) {
                // A canceled call posts nothing, so observers keep whatever they last saw; this
                // method never hands out its Call, so nothing in it cancels the request.
                if(!call.isCanceled()) {
                    data.postValue(null);
                }
            }
        });

        // Returned before the request completes, so its value is still unset here; callers have to
        // observe it rather than read it right away.
        return data;
    }

    /**
     * Sends the email as the single multipart field named email, without any Authorization header.
     */
    public MutableLiveData<ForgotPasswordResponse> forgotPassword(String email) {
        MutableLiveData<ForgotPasswordResponse> data = new MutableLiveData<>();

        apiService.forgotPassword(RequestBody.create(email, MediaType.get("application/json; charset=utf-8"))).enqueue(new Callback<ForgotPasswordResponse>() {
            @Override
            public void onResponse(Call<ForgotPasswordResponse> call, Response<ForgotPasswordResponse> response) {
                if (response.isSuccessful()) {
                    data.postValue(response.body());
                }
                else {
                    ForgotPasswordResponse forgotPasswordResponse = new ForgotPasswordResponse();
                    forgotPasswordResponse.setErrorDescription(response.message());
                    data.postValue(forgotPasswordResponse);
                }
            }

            @Override
            public void onFailure(Call<ForgotPasswordResponse> call, Throwable t) {
                if(!call.isCanceled()) {
                    data.postValue(null);
                }
            }
        });

        return data;
    }


    /**
     * Login is the only wrapper that passes its argument to the service unchanged, since the
     * service encodes the object as a JSON body rather than as parts.
     */
    public MutableLiveData<UserResponse> getUserLogin(UserLogin user) {
        MutableLiveData<UserResponse> data = new MutableLiveData<>();

        apiService.getUserLogin(user).enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                if (response.isSuccessful()) {
                    data.postValue(response.body());
                }
                else {
                    UserResponse userResponse = new UserResponse();
                    userResponse.setErrorDescription(response.message());
                    data.postValue(userResponse);
                }
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                if(!call.isCanceled()) {
                    data.postValue(null);
                }
            }
        });

        return data;
    }

    /**
     * Builds one form part per Registration getter, in the order the service method declares its
     * parameters; the password and its confirmation are both sent, and nothing here compares them.
     */
    public MutableLiveData<UserResponse> getUserRegister(Registration user) {
        MutableLiveData<UserResponse> data = new MutableLiveData<>();

        apiService.getUserRegister(
                RequestBody.create(user.getName(), MediaType.get("application/json; charset=utf-8")),
                RequestBody.create(user.getEmail(), MediaType.get("application/json; charset=utf-8")),
                RequestBody.create(user.getPassword(), MediaType.get("application/json; charset=utf-8")),
                RequestBody.create(user.getPasswordConfirmation(), MediaType.get("application/json; charset=utf-8")),
                RequestBody.create(user.getCountryId(), MediaType.get("application/json; charset=utf-8")),
                RequestBody.create(user.getMobile(), MediaType.get("application/json; charset=utf-8"))
        ).enqueue(new Callback<UserResponse>() {
            // The success, error and failure handling is the same three-way mapping used by
            // getAllCountries, posting a UserResponse in each non-null case.
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                if (response.isSuccessful()) {
                    data.postValue(response.body());
                }
                else {
                    UserResponse userResponse = new UserResponse();
                    userResponse.setErrorDescription(response.message());
                    data.postValue(userResponse);
                }
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                if(!call.isCanceled()) {
                    data.postValue(null);
                }
            }
        });

        return data;
    }

    /**
     * Picks one of two service methods by whether an image file is given; both reach
     * account_settings/update with the same four text fields and the token as the Authorization
     * header value.
     */
    public MutableLiveData<UpdateResponse> updateProfile(String accessToken, Registration registration, File file) {
        MutableLiveData<UpdateResponse> data = new MutableLiveData<>();

        Call<UpdateResponse> request;

        // A non-null file adds a fifth part named image; with null no image part is sent at all.
        if (file != null) {
            // The file is labeled image/png whatever its real format, and OkHttp reads its bytes
            // from disk when the request body is written, not here, so the file must still exist
            // when the request is sent.
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
            request = apiService.updateProfileWithImage(
                    accessToken,
                    RequestBody.create(registration.getName(), MediaType.get("application/json; charset=utf-8")),
                    RequestBody.create(registration.getEmail(), MediaType.get("application/json; charset=utf-8")),
                    RequestBody.create(registration.getCountryId(), MediaType.get("application/json; charset=utf-8")),
                    RequestBody.create(registration.getMobile(), MediaType.get("application/json; charset=utf-8")),
                    MultipartBody.Part.createFormData("image", file.getName(), requestFile)
            );
        }
        else {
            // Text-only variant: the same four fields and token, with no file part.
            request = apiService.updateProfile(
                    accessToken,
                    RequestBody.create(registration.getName(), MediaType.get("application/json; charset=utf-8")),
                    RequestBody.create(registration.getEmail(), MediaType.get("application/json; charset=utf-8")),
                    RequestBody.create(registration.getCountryId(), MediaType.get("application/json; charset=utf-8")),
                    RequestBody.create(registration.getMobile(), MediaType.get("application/json; charset=utf-8"))
            );
        }

        // Only one of the two requests was built, and this callback handles either the same way,
        // so both paths post an UpdateResponse or null.
        request.enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                if (response.isSuccessful()) {
                    data.postValue(response.body());
                }
                else {
                    UpdateResponse updateResponse = new UpdateResponse();
                    updateResponse.setErrorDescription(response.message());
                    data.postValue(updateResponse);
                }
            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                if(!call.isCanceled()) {
                    data.postValue(null);
                }
            }
        });

        return data;
    }

    /**
     * The language value goes straight into the X-localization header; the result is mapped
     * exactly as in getAllCountries, posting a NotificationsResponse on success or error and null
     * on failure.
     */
    public MutableLiveData<NotificationsResponse> getNotifications(String language) {
        MutableLiveData<NotificationsResponse> data = new MutableLiveData<>();

        apiService.getNotifications(language).enqueue(new Callback<NotificationsResponse>() {
            @Override
            public void onResponse(Call<NotificationsResponse> call, Response<NotificationsResponse> response) {
                if (response.isSuccessful()) {
                    data.postValue(response.body());
                }
                else {
                    NotificationsResponse notificationsResponse = new NotificationsResponse();
                    notificationsResponse.setErrorDescription(response.message());
                    data.postValue(notificationsResponse);
                }
            }

            @Override
            public void onFailure(Call<NotificationsResponse> call, Throwable t) {
                if(!call.isCanceled()) {
                    data.postValue(null);
                }
            }
        });

        return data;
    }

    /**
     * Same mapping against the about path, with its own AboutResponse type rather than the
     * AboutPageResponse the three about pages share.
     */
    public MutableLiveData<AboutResponse> getAbout(String language) {
        MutableLiveData<AboutResponse> data = new MutableLiveData<>();

        apiService.getAbout(language).enqueue(new Callback<AboutResponse>() {
            @Override
            public void onResponse(Call<AboutResponse> call, Response<AboutResponse> response) {
                if (response.isSuccessful()) {
                    data.postValue(response.body());
                }
                else {
                    AboutResponse aboutResponse = new AboutResponse();
                    aboutResponse.setErrorDescription(response.message());
                    data.postValue(aboutResponse);
                }
            }

            @Override
            public void onFailure(Call<AboutResponse> call, Throwable t) {
                if(!call.isCanceled()) {
                    data.postValue(null);
                }
            }
        });

        return data;
    }

    /**
     * Requests about/Scientific_Method; a non-2xx status posts a new AboutPageResponse, the type
     * shared with getAboutPage and getPrivacyPolicy.
     */
    public MutableLiveData<AboutPageResponse> getScientificMethod(String language) {
        MutableLiveData<AboutPageResponse> data = new MutableLiveData<>();

        apiService.getScientificMethod(language).enqueue(new Callback<AboutPageResponse>() {
            @Override
            public void onResponse(Call<AboutPageResponse> call, Response<AboutPageResponse> response) {
                if (response.isSuccessful()) {
                    data.postValue(response.body());
                }
                else {
                    AboutPageResponse aboutPageResponse = new AboutPageResponse();
                    aboutPageResponse.setErrorDescription(response.message());
                    data.postValue(aboutPageResponse);
                }
            }

            @Override
            public void onFailure(Call<AboutPageResponse> call, Throwable t) {
                if(!call.isCanceled()) {
                    data.postValue(null);
                }
            }
        });

        return data;
    }

    /**
     * Requests about/about; differs from the other two page methods only in the service method it
     * calls.
     */
    public MutableLiveData<AboutPageResponse> getAboutPage(String language) {
        MutableLiveData<AboutPageResponse> data = new MutableLiveData<>();

        apiService.getAboutPage(language).enqueue(new Callback<AboutPageResponse>() {
            @Override
            public void onResponse(Call<AboutPageResponse> call, Response<AboutPageResponse> response) {
                if (response.isSuccessful()) {
                    data.postValue(response.body());
                }
                else {
                    AboutPageResponse aboutPageResponse = new AboutPageResponse();
                    aboutPageResponse.setErrorDescription(response.message());
                    data.postValue(aboutPageResponse);
                }
            }

            @Override
            public void onFailure(Call<AboutPageResponse> call, Throwable t) {
                if(!call.isCanceled()) {
                    data.postValue(null);
                }
            }
        });

        return data;
    }

    /**
     * Requests about/privacy with the same language header and mapping as the other about pages.
     */
    public MutableLiveData<AboutPageResponse> getPrivacyPolicy(String language) {
        MutableLiveData<AboutPageResponse> data = new MutableLiveData<>();

        apiService.getPrivacyPolicy(language).enqueue(new Callback<AboutPageResponse>() {
            @Override
            public void onResponse(Call<AboutPageResponse> call, Response<AboutPageResponse> response) {
                if (response.isSuccessful()) {
                    data.postValue(response.body());
                }
                else {
                    AboutPageResponse aboutPageResponse = new AboutPageResponse();
                    aboutPageResponse.setErrorDescription(response.message());
                    data.postValue(aboutPageResponse);
                }
            }

            @Override
            public void onFailure(Call<AboutPageResponse> call, Throwable t) {
                if(!call.isCanceled()) {
                    data.postValue(null);
                }
            }
        });

        return data;
    }


    /**
     * The token alone identifies the account; a rejected request still posts a non-null
     * DeleteResponse, so a non-null value by itself does not mean the account was removed.
     */
    public MutableLiveData<DeleteResponse> deleteAccount(String accessToken) {
        MutableLiveData<DeleteResponse> data = new MutableLiveData<>();

        apiService.deleteAccount(accessToken).enqueue(new Callback<DeleteResponse>() {
            @Override
            public void onResponse(Call<DeleteResponse> call, Response<DeleteResponse> response) {
                if (response.isSuccessful()) {
                    data.postValue(response.body());
                }
                else {
                    DeleteResponse deleteResponse = new DeleteResponse();
                    deleteResponse.setErrorDescription(response.message());
                    data.postValue(deleteResponse);
                }
            }

            @Override
            public void onFailure(Call<DeleteResponse> call, Throwable t) {
                if(!call.isCanceled()) {
                    data.postValue(null);
                }
            }
        });

        return data;
    }

    /**
     * Prayer timings follow the same language-header pattern; a transport failure posts null, not
     * an empty PrayerTimingsResponse.
     */
    public MutableLiveData<PrayerTimingsResponse> getPrayerTimings(String language) {
        MutableLiveData<PrayerTimingsResponse> data = new MutableLiveData<>();

        apiService.getPrayerTimings(language).enqueue(new Callback<PrayerTimingsResponse>() {
            @Override
            public void onResponse(Call<PrayerTimingsResponse> call, Response<PrayerTimingsResponse> response) {
                if (response.isSuccessful()) {
                    data.postValue(response.body());
                }
                else {
                    PrayerTimingsResponse prayerTimingsResponse = new PrayerTimingsResponse();
                    prayerTimingsResponse.setErrorDescription(response.message());
                    data.postValue(prayerTimingsResponse);
                }
            }

            @Override
            public void onFailure(Call<PrayerTimingsResponse> call, Throwable t) {
                if(!call.isCanceled()) {
                    data.postValue(null);
                }
            }
        });

        return data;
    }

    /**
     * The token is passed unchanged as the Authorization header value, and the three password
     * strings become form parts; the new password and its confirmation are both sent and nothing
     * here compares them.
     */
    public MutableLiveData<ChangePasswordResponse> changePassword(String accessToken, String current_password, String new_password, String new_password_confirmation) {
        MutableLiveData<ChangePasswordResponse> data = new MutableLiveData<>();

        apiService.changePassword(
                accessToken,
                RequestBody.create(current_password, MediaType.get("application/json; charset=utf-8")),
                RequestBody.create(new_password, MediaType.get("application/json; charset=utf-8")),
                RequestBody.create(new_password_confirmation, MediaType.get("application/json; charset=utf-8"))
        ).enqueue(new Callback<ChangePasswordResponse>() {
            @Override
            public void onResponse(Call<ChangePasswordResponse> call, Response<ChangePasswordResponse> response) {
                if (response.isSuccessful()) {
                    data.postValue(response.body());
                }
                else {
                    ChangePasswordResponse changePasswordResponse = new ChangePasswordResponse();
                    changePasswordResponse.setErrorDescription(response.message());
                    data.postValue(changePasswordResponse);
                }
            }

            @Override
            public void onFailure(Call<ChangePasswordResponse> call, Throwable t) {
                if(!call.isCanceled()) {
                    data.postValue(null);
                }
            }
        });

        return data;
    }

    /**
     * The code is posted as the reset_password_code part with no Authorization header, so the
     * request carries the code and nothing else.
     */
    public MutableLiveData<VerifyCodeResponse> verifyCode(String code) {
        MutableLiveData<VerifyCodeResponse> data = new MutableLiveData<>();

        apiService.verifyCode(
                RequestBody.create(code, MediaType.get("application/json; charset=utf-8"))
        ).enqueue(new Callback<VerifyCodeResponse>() {
            @Override
            public void onResponse(Call<VerifyCodeResponse> call, Response<VerifyCodeResponse> response) {
                if (response.isSuccessful()) {
                    data.postValue(response.body());
                }
                else {
                    VerifyCodeResponse verifyCodeResponse = new VerifyCodeResponse();
                    verifyCodeResponse.setErrorDescription(response.message());
                    data.postValue(verifyCodeResponse);
                }
            }

            @Override
            public void onFailure(Call<VerifyCodeResponse> call, Throwable t) {
                if(!call.isCanceled()) {
                    data.postValue(null);
                }
            }
        });

        return data;
    }

    /**
     * Reads the discussion list with GET on the same discussions path that addTopic posts to.
     */
    public MutableLiveData<DiscussionsResponse> getDiscussion(String language) {
        MutableLiveData<DiscussionsResponse> data = new MutableLiveData<>();

        apiService.getDiscussion(language).enqueue(new Callback<DiscussionsResponse>() {
            @Override
            public void onResponse(Call<DiscussionsResponse> call, Response<DiscussionsResponse> response) {
                if (response.isSuccessful()) {
                    data.postValue(response.body());
                }
                else {
                    DiscussionsResponse discussionsResponse = new DiscussionsResponse();
                    discussionsResponse.setErrorDescription(response.message());
                    data.postValue(discussionsResponse);
                }
            }

            @Override
            public void onFailure(Call<DiscussionsResponse> call, Throwable t) {
                if(!call.isCanceled()) {
                    data.postValue(null);
                }
            }
        });

        return data;
    }

    /**
     * Title and body become the two form parts of a POST to discussions; the token goes into the
     * Authorization header unchanged.
     */
    public MutableLiveData<AddTopicResponse> addTopic(String token, String title, String body) {
        MutableLiveData<AddTopicResponse> data = new MutableLiveData<>();

        apiService.addTopic(
                token,
                RequestBody.create(title, MediaType.get("application/json; charset=utf-8")),
                RequestBody.create(body, MediaType.get("application/json; charset=utf-8"))
        ).enqueue(new Callback<AddTopicResponse>() {
            @Override
            public void onResponse(Call<AddTopicResponse> call, Response<AddTopicResponse> response) {
                if (response.isSuccessful()) {
                    data.postValue(response.body());
                }
                else {
                    AddTopicResponse addTopicResponse = new AddTopicResponse();
                    addTopicResponse.setErrorDescription(response.message());
                    data.postValue(addTopicResponse);
                }
            }

            @Override
            public void onFailure(Call<AddTopicResponse> call, Throwable t) {
                if(!call.isCanceled()) {
                    data.postValue(null);
                }
            }
        });

        return data;
    }

    public MutableLiveData<AddCommentResponse> addComment(String url, String token, String body) {
        MutableLiveData<AddCommentResponse> data = new MutableLiveData<>();

        apiService.addComment(
                url,
                token,
                RequestBody.create(body, MediaType.get("application/json; charset=utf-8"))
        ).enqueue(new Callback<AddCommentResponse>() {
            @Override
            public void onResponse(Call<AddCommentResponse> call, Response<AddCommentResponse> response) {
                if (response.isSuccessful()) {
                    data.postValue(response.body());
                }
                else {
                    AddCommentResponse addCommentResponse = new AddCommentResponse();
                    addCommentResponse.setErrorDescription(response.message());
                    data.postValue(addCommentResponse);
                }
            }

            @Override
            public void onFailure(Call<AddCommentResponse> call, Throwable t) {
                if(!call.isCanceled()) {
                    data.postValue(null);
                }
            }
        });

        return data;
    }



    /**
     * Social sign-up sends name, email, provider and provider id as form parts and posts the same
     * UserResponse type as login and register, so one observer can handle all three.
     */
    public MutableLiveData<UserResponse> socialRegister(String name, String email, String provider, String provider_id) {
        MutableLiveData<UserResponse> data = new MutableLiveData<>();

        apiService.socialRegister(
                RequestBody.create(name, MediaType.get("application/json; charset=utf-8")),
                RequestBody.create(email, MediaType.get("application/json; charset=utf-8")),
                RequestBody.create(provider, MediaType.get("application/json; charset=utf-8")),
                RequestBody.create(provider_id, MediaType.get("application/json; charset=utf-8"))
        ).enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                if (response.isSuccessful()) {
                    data.postValue(response.body());
                }
                else {
                    UserResponse userResponse = new UserResponse();
                    userResponse.setErrorDescription(response.message());
                    data.postValue(userResponse);
                }
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                if(!call.isCanceled()) {
                    data.postValue(null);
                }
            }
        });

        // Returns at once like every wrapper here; the single value arrives later, and postValue
        // delivers it to observers on the main thread.
        return data;
    }
}
