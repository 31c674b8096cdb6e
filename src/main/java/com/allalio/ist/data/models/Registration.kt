/*
 * Mutable holder for sign-up fields, each an empty string until set.
 */
package com.allalio.ist.data.models

class Registration {
    var name: String = ""
    var email: String = ""
    var password: String = ""
    var passwordConfirmation: String = ""
    var countryId: String = ""
    var mobile: String = ""
}
