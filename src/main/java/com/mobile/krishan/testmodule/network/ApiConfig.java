/*
 * Declares the app's Retrofit HTTP endpoints. The two GET methods take no arguments, and the two
 * POST methods send a request object that the configured converter writes out as the body. Each
 * method only builds a Call, and nothing goes over the network until the caller executes or
 * enqueues it.
 */
package com.mobile.krishan.testmodule.network;

import com.mobile.krishan.testmodule.models.Post;
import com.mobile.krishan.testmodule.network.response.CreateGoalResponse;
import com.mobile.krishan.testmodule.network.response.GenericSendParams;
import com.mobile.krishan.testmodule.network.response.GetGoalCategoriesResponse;
import com.mobile.krishan.testmodule.network.response.RegisterUserApi;
import com.mobile.krishan.testmodule.network.response.RegisterUserResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiConfig {

    /**
     * The page size is fixed in the path, so every call sends per_page=19.
     */
    @GET("posts?per_page=19")
    Call<List<Post>> getPosts();

    @POST("user/register")
    Call<RegisterUserResponse> registerUser(@Body RegisterUserApi url);

    @GET("goal/categories")
    Call<GetGoalCategoriesResponse> getGoalCategories();

    @POST("goal/create-goal")
    Call<CreateGoalResponse> createGoals(@Body GenericSendParams url);

}
