/*
 * Declares the HTTP endpoints that the repository calls through Retrofit, each method returning an
 * unstarted Call that the caller must enqueue or execute. Paths are relative, so they resolve
 * under the base URL of the shared Retrofit client, except addComment, which takes its whole URL
 * at call time. Authenticated calls take the Authorization header value as a plain string, and
 * content calls take a language value that is sent in the X-localization header.
 */
package com.allalio.ist.data.remote;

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

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface ApiService {

    @Multipart
    @POST("forgot_password")
    Call<ForgotPasswordResponse> forgotPassword(
            @Part("email") RequestBody email
    );

    /**
     * The token argument goes into the Authorization header exactly as passed, so any scheme
     * prefix the server expects must already be part of the string.
     */
    @Multipart
    @POST("change-password")
    Call<ChangePasswordResponse> changePassword(
            @Header("Authorization") String token,
            @Part("current_password") RequestBody current_password ,
            @Part("new_password") RequestBody new_password ,
            @Part("new_password_confirmation") RequestBody new_password_confirmation
    );

    /**
     * The only body-encoded endpoint: the UserLogin object is serialized to JSON by the Gson
     * converter registered on the shared Retrofit instance instead of being split into form parts.
     */
    @POST("login")
    Call<UserResponse> getUserLogin(
            @Body UserLogin user
    );

    @Multipart
    @POST("register")
    Call<UserResponse> getUserRegister(
            @Part("name") RequestBody name,
            @Part("email") RequestBody email,
            @Part("password") RequestBody password,
            @Part("password_confirmation") RequestBody password_confirmation,
            @Part("country_id") RequestBody country_id,
            @Part("mobile") RequestBody mobile
    );

    @Multipart
    @POST("social_registration")
    Call<UserResponse> socialRegister(
            @Part("name") RequestBody name,
            @Part("email") RequestBody email,
            @Part("provider") RequestBody provider,
            @Part("provider_id") RequestBody provider_id
    );

    @Multipart
    @POST("account_settings/update")
    Call<UpdateResponse> updateProfile(
            @Header("Authorization") String token,
            @Part("name") RequestBody name,
            @Part("email") RequestBody email,
            @Part("country_id") RequestBody country_id,
            @Part("mobile") RequestBody mobile
    );

    @Multipart
    @POST("account_settings/update")
    Call<UpdateResponse> updateProfileWithImage(
            @Header("Authorization") String token,
            @Part("name") RequestBody name,
            @Part("email") RequestBody email,
            @Part("country_id") RequestBody country_id,
            @Part("mobile") RequestBody mobile,
            @Part MultipartBody.Part image
    );


    @Multipart
    @POST("verify")
    Call<VerifyCodeResponse> verifyCode(
            @Part("reset_password_code") RequestBody reset_password_code
    );


    /**
     * Takes no arguments and sends no headers, so the country list is requested the same way for
     * every user and language.
     */
    @GET("countries")
    Call<CountryResponse> getAllCountries();

    @GET("prayer")
    Call<PrayerTimingsResponse> getPrayerTimings(
            @Header("X-localization") String language
    );

    @GET("notifications")
    Call<NotificationsResponse> getNotifications(
             @Header("X-localization") String language
    );

    /**
     * DELETE with no body; the account to remove is identified only by the token in the
     * Authorization header.
     */
    @DELETE("account_settings/destroy")
    Call<DeleteResponse> deleteAccount(
            @Header("Authorization") String token
    );

    @GET("discussions")
    Call<DiscussionsResponse> getDiscussion(
            @Header("X-localization") String language
    );

    @Multipart
    @POST("discussions")
    Call<AddTopicResponse> addTopic(
            @Header("Authorization") String token,
            @Part("title") RequestBody title,
            @Part("body") RequestBody body
    );

    @Multipart
    @POST
    Call<AddCommentResponse> addComment(
            @Url String url,
            @Header("Authorization") String token,
            @Part("body") RequestBody body
    );


    @GET("about")
    Call<AboutResponse> getAbout(
             @Header("X-localization") String language
    );

    /**
     * These three share one response type and differ only in the segment after about/, which is
     * sent exactly as written, capitals included, as in Scientific_Method.
     */
    @GET("about/about")
    Call<AboutPageResponse> getAboutPage(
            @Header("X-localization") String language
    );



    @GET("about/Scientific_Method")
    Call<AboutPageResponse> getScientificMethod(
            @Header("X-localization") String language
    );

    @GET("about/privacy")
    Call<AboutPageResponse> getPrivacyPolicy(
            @Header("X-localization") String language
    );




}
