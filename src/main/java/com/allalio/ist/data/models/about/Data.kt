/*
 * Gson-mapped wrapper holding the about list, empty by default.
 */
package com.allalio.ist.data.models.about

import com.google.gson.annotations.SerializedName

data class Data (

    @SerializedName("about") var about: ArrayList<About> = arrayListOf()

)
