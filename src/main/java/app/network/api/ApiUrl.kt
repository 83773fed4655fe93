package app.network.api

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/** The one setting that gives the app its backend: the system property of this name. */
const val API_URL_PROPERTY = "skratch.api.url"

/** The backend's base URL, read on each call; unset, it is the stand-in server's default address. */
fun apiBaseUrl(): HttpUrl = System.getProperty(API_URL_PROPERTY, "http://localhost:8080/").toHttpUrl()
