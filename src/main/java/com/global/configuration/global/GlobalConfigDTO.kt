package com.global.configuration.global

import com.global.corecontracts.configuration.GlobalFeatures
import com.google.gson.annotations.SerializedName
import io.reactivex.Single
import retrofit2.http.GET

/**
 * The app-wide configuration from the BFF. [pages] holds each section's page path by section
 * name; a path may hold `{brandId}`, filled in for brand pages.
 */
data class GlobalConfigDTO(
    val features: GlobalFeatures = GlobalFeatures(),
    val pages: Map<String, String> = emptyMap(),
    @SerializedName("dax_sonar") val daxSonar: DaxSonarConfig = DaxSonarConfig()
)

/** Where and how often DAX sonar reports go; an empty url turns them off. */
data class DaxSonarConfig(val url: String = "", @SerializedName("interval") val intervalSeconds: Long = 60)

interface GlobalConfigApi {
    @GET("config")
    fun config(): Single<GlobalConfigDTO>
}
