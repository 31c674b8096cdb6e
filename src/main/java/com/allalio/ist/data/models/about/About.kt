/*
 * Gson-mapped record of one about entry; every field is nullable and defaults to null, so absent
 * JSON keys stay null.
 */
package com.allalio.ist.data.models.about

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implementing Serializable lets instances be written with Java object serialization.
 */
data class About (

    @SerializedName("id") var id: Int? = null,
    @SerializedName("slug") var slug: String? = null,
    @SerializedName("image") var image: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("image_path") var imagePath: String? = null,
    @SerializedName("image_path_inner") var imagePathInner: String? = null,
    @SerializedName("content") var content: String? = null

) : Serializable
