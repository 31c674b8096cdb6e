/*
 * Immutable record of id, integer image and title, compared by value.
 */
package com.allalio.ist.data.models

data class MenuItem (val id : Int , val image : Int , val title : String)
