/*
 * Declares the backend endpoints as Retrofit suspend functions, so each call suspends in a
 * coroutine and returns the converted body or throws on a non-2xx status. Paths are relative and
 * resolve against the Retrofit base URL; some sit under v2/ and some do not. Territory data, user
 * profile changes, authentication and file download share this one interface.
 */
package app.network.api

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Url
import world.skratch.app.services.database.model.AuthToken
import world.skratch.app.services.manager.covid.model.CovidInfo
import world.skratch.app.services.manager.covid.model.IxraLioInfo
import world.skratch.app.services.manager.explore.model.ExploreInfo
import world.skratch.app.services.manager.maptheme.model.MapTheme
import world.skratch.app.services.manager.places.model.places.Territory
import world.skratch.app.services.network.model.AddTripReqDto
import world.skratch.app.services.network.model.CheckUsernameReqDto
import world.skratch.app.services.network.model.CheckUsernameResultDto
import world.skratch.app.services.network.model.LoginEmailReqDto
import world.skratch.app.services.network.model.LoginResponseDto
import world.skratch.app.services.network.model.LoginSmsReqDto
import world.skratch.app.services.network.model.RefreshTokenDto
import world.skratch.app.services.network.model.TerritoryImage
import world.skratch.app.services.network.model.UpdateUserDto
import world.skratch.app.services.network.model.UserResultDto
import world.skratch.app.services.network.model.UserTerritoriesDto
import world.skratch.app.services.network.model.VerifyRequestDto

/**
 *
 * Retrofit interface of the app's backend API.
 *
 */
interface AppApi {

    @GET("territories")
    suspend fun getTerritories(): List<Territory>

    /**
     * The code is URL-encoded into the path segment; the explore, covid and image calls share this
     * pattern.
     */
    @GET("territories/{code}/explore-info")
    suspend fun getExploreInfo(
        @Path("code") code: String
    ): ExploreInfo

    @GET("territories/{code}/covid-info")
    suspend fun getCovidInfo(
        @Path("code") code: String
    ): CovidInfo

    @GET("territories/{code}/image")
    suspend fun getTerritoryImage(
        @Path("code") code: String
    ): TerritoryImage

    @GET("territories/covid-map-info")
    suspend fun getIxraLioInfo(): List<IxraLioInfo>

    @GET("style")
    suspend fun getMapTheme(): MapTheme

    @GET("v2/users/{id}")
    suspend fun getUser(
        @Path("id") userId: Long
    ): UserResultDto

    /**
     * Declared as Any, so the response body has no typed fields for callers to read.
     */
    @DELETE("users/{id}")
    suspend fun deleteUser(
        @Path("id") userId: Long
    ): Any

    /**
     * The static query in the path selects the channel; login and signup take the same DTO and
     * differ only in that path.
     */
    @POST("v2/auth/login?type=sms")
    suspend fun loginWithSms(
        @Body reqDto: LoginSmsReqDto
    ): LoginResponseDto

    @POST("v2/auth/signup?type=sms")
    suspend fun signupWithSms(
        @Body reqDto: LoginSmsReqDto
    ): LoginResponseDto

    @POST("v2/auth/login?type=email")
    suspend fun loginWithEmail(
        @Body reqDto: LoginEmailReqDto
    ): LoginResponseDto

    @POST("v2/auth/signup?type=email")
    suspend fun signupWithEmail(
        @Body reqDto: LoginEmailReqDto
    ): LoginResponseDto

    /**
     * Refresh and verify return different types: refresh yields an AuthToken, verify a
     * RefreshTokenDto.
     */
    @POST("v2/auth/refresh")
    suspend fun refreshToken(
        @Body reqDto: RefreshTokenDto
    ): AuthToken

    @POST("v2/auth/verify")
    suspend fun verify(
        @Body reqDto: VerifyRequestDto
    ): RefreshTokenDto

    @POST("users/username")
    suspend fun checkUsername(
        @Body reqDto: CheckUsernameReqDto
    ): CheckUsernameResultDto

    @PUT("v2/users/{id}")
    suspend fun updateUser(
        @Path("id") userId: Long,
        @Body reqDto: UpdateUserDto
    ): UserResultDto

    @Multipart
    @POST("users/{id}/avatar")
    suspend fun uploadAvatar(
        @Path("id") userId: Long,
        @Part userMedia: MultipartBody.Part
    ): Any

    /**
     * The three territory lists share UserTerritoriesDto and differ only in the final path
     * segment.
     */
    @PUT("v2/users/{id}/wantToVisitTerritories")
    suspend fun updateWantToVisitTerritories(
        @Path("id") userId: Long,
        @Body reqDto: UserTerritoriesDto
    ): Any

    @PUT("v2/users/{id}/visitedTerritories")
    suspend fun updateVisitedTerritories(
        @Path("id") userId: Long,
        @Body reqDto: UserTerritoriesDto
    ): Any

    @PUT("v2/users/{id}/wilTerritories")
    suspend fun updateWilTerritories(
        @Path("id") userId: Long,
        @Body reqDto: UserTerritoriesDto
    ): Any

    /**
     * The list is sent as a bare array through the configured converter.
     */
    @PUT("v2/users/{id}/permissions")
    suspend fun updatePermissions(
        @Path("id") userId: Long,
        @Body reqDto: List<String>
    ): Any

    @POST("users/{id}/trips")
    suspend fun addTrip(
        @Path("id") userId: Long,
        @Body reqDto: AddTripReqDto
    ): Any

    @GET
    suspend fun getFileByUrl(
        @Url url: String
    ): ResponseBody
}
