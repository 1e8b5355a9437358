/*
 * Declares the HTTP calls that Retrofit implements for the app's backend: registration, login,
 * profile update, person search, e-card details, contact and friend requests, secretary creation,
 * one-to-one chat, and saving or listing scanned business cards. Each method returns a Call, which
 * the caller runs with execute or enqueue. Retrofit turns the response body into the declared
 * type, so those model classes must match the server's JSON. Relative paths are resolved against
 * the base URL the Retrofit instance is built with.
 */
package com.example.dell.buisness_card_reader.Rest;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiInterface {
    @FormUrlEncoded
    @POST("UserInfo/UsersRegistration")
    Call<ArrayList<Registration>> register(@Field("userType") String userType,
                                            @Field("firstName") String firstName,
                                            @Field("lastName") String lastName,
                                            @Field("companyName") String companyName,
                                            @Field("designationJobTitle") String designationJobTitle,
                                            @Field("phone") String phone,
                                            @Field("email") String email,
                                            @Field("password") String password,
                                            @Field("companyURL") String companyURL,
                                            @Field("companyAddress") String companyAddress,
                                            @Field("birthDate") String birthDate,
                                            @Field("contactPlace") String contactPlace,
                                            @Field("gender") String gender,
                                            @Field("religion") String religion,
                                            @Field("classCategory") String classCategory,
                                            @Field("others") String others,
                                            @Field("profileImage") String profileImage);

    @FormUrlEncoded
    @POST("UserInfo/PersonSearch")
    Call<ArrayList<Search>> Search( @Field("searchPrefix") String searchPrefix);
    @FormUrlEncoded
    @POST("UserInfo/UsersLogin")
    Call<ArrayList<Login>> login(@Field("Email") String email,
                                  @Field("Password") String password);

    @FormUrlEncoded
    @POST("UserInfo/UserECardDetails")
    Call<ArrayList<Ecard>> getecard(@Field("userId") String userId

    );
    @FormUrlEncoded
    @POST("NotificationContactRequest/GetUpcommingReuestNotification")
    Call<GetUpcommingReuestNotification> GetUpcommingReuestNotification(@Field("user_id") String user_Id

    );
    /**
     * Takes the same two keys as SentFriendRequest and parses the reply into the same
     * sent_friend_request type.
     */
    @FormUrlEncoded
    @POST("NotificationContactRequest/FriendRequestApproval")
    Call<sent_friend_request> FriendRequestApproval(
            @Field("user_id") String id,
            @Field("requester_user_id") String requester_user_id
    );
    @FormUrlEncoded
    @POST("Secretary/AddSecretary")
    Call<ArrayList<AddSecretary>> AddSecretary(
            @Field("owner_registration_id") String owner_registration_id,
            @Field("fname") String fname,
            @Field("lname") String lname,
            @Field("email") String email,
            @Field("password") String password,
            @Field("mobile") String mobile,
            @Field("dob") String dob,
            @Field("gender") String gender,
            @Field("address") String address,
            @Field("city") String city,
            @Field("state") String state,
            @Field("country") String country

    );

    /**
     * These GET calls send no parameters and no body.
     */
    @GET("UserInfo/GetAllContactClass")
    Call<Contact_class> GetAllContactClass(

    );

    @GET("UserInfo/GetUserTypeDetails")
    Call<User_type> User_type(

    );
    @GET("NotificationContactRequest/GetReports")
    Call<GetReports> GetReports(

    );
    @FormUrlEncoded
    @POST("UserInfo/UpdateUserProfile")
    Call<ResponseBody> UpdateUserProfile(
            @Field("userID") String user_id,
            @Field("firstName") String firstName,
            @Field("lastName") String lastName,
            @Field("companyName") String companyName,
            @Field("designationJobTitle") String designationJobTitle,
            @Field("phone") String phone,
            @Field("companyURL") String companyURL,
            @Field("companyAddress") String companyAddress,
            @Field("contactPlace") String contactPlace,
            @Field("classCategory") String classCategory,
            @Field("others") String others,
            @Field("profileImage") String profileImage

    );

    @FormUrlEncoded
    @POST("NotificationContactRequest/SentFriendRequest")
    Call<sent_friend_request> SentFriendRequest(
            @Field("user_id") String user_id,
            @Field("requester_user_id") String requester_user_id
    );
    /**
     * Sends the scanned text in a single field and receives the reply as a ScanStringConverter.
     */
    @FormUrlEncoded
    @POST("UserInfo/ScanStringConverter")
    Call<ScanStringConverter> ScanStringConverter(
            @Field("ScanString") String ScanString
    );


    @FormUrlEncoded
    @POST("chat/EmployeePrivateChat")
    Call<EmployeePrivateChat> EmployeePrivateChat(
            @Field("employeeId") String employeeId,
            @Field("employeeChatedId") String employeeChatedId
    );
    @FormUrlEncoded
    @POST("chat/EmployeePrivateChatSave")
    Call<EmployeePrivateChatSave> EmployeePrivateChatSave(
            @Field("employeeId") String employeeId,
            @Field("employeeChatedId") String employeeChatedId,
            @Field("Message") String Message,
            @Field("Media") String Media
    );

    @FormUrlEncoded
    @POST("NotificationContactRequest/AllFriends")
    Call<AllFriends> AllFriends(
            @Field("user_id") String user_id

    );
    @FormUrlEncoded
    @POST("UserInfo/AllRegisterUsers")
    Call<Registerd_user> AllRegisterUsers(
            @Field("userId") String userId
    );
    @FormUrlEncoded
    @POST("UserInfo/SaveCardScanData")
    Call<SaveCardScanData> SaveCardScanData(
            @Field("UserID") String user_id,
            @Field("Name") String Name,
            @Field("Designation") String Designation,
            @Field("Email") String Email,
            @Field("Phone") String phone,
            @Field("CompanyName") String CompanyName,
            @Field("CompanyWebsite") String CompanyWebsite

    );

    @FormUrlEncoded
    @POST("UserInfo/GetScanDataByUserIds")
    Call<GetScanDataByUserIds> GetScanDataByUserIds(
            @Field("UserID") String userId

    );
}
