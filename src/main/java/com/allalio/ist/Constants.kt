/*
 * Holds fixed network strings as compile-time constants in a companion object, so callers read
 * them as Constants.NAME with no instance. BASE_URL comes first, then relative endpoint paths to
 * join onto it, then complete page addresses in English and Arabic pairs.
 */
package com.allalio.ist

class Constants {
    companion object {
        /**
         * This ends with a slash and the paths below start without one, so plain joining, for
         * example with LOGIN_URL, gives exactly one slash between api and login.
         */
        const val BASE_URL = "https://quran-portal.example/api/"
        const val COUNTRIES_URL = "countries"
        const val LOGIN_URL = "login"
        const val REGISTER_URL = "register"
        const val SOCIAL_REGISTER_URL = "social_registration"
        const val FORGOT_PASSWORD_URL = "forgot_password"
        const val ABOUT_URL = "about"
        /**
         * A path with a slash reaches a nested resource under the same base; this differs from
         * ABOUT_URL only by the extra about segment.
         */
        const val ABOUT_PAGE_URL = "about/about"
        const val PRIVACY_URL = "about/privacy"
        const val SCIENTIFIC_METHOD_URL = "about/Scientific_Method"
        const val VERIFY_CODE_URL = "verify"
        const val PRAYER_TIMINGS_URL = "prayer"
        const val UPDATE_PROFILE_URL = "account_settings/update"
        const val CHANGE_PASSWORD_URL = "change-password"
        const val DISCUSSIONS_URL = "discussions"
        const val NOTIFICATIONS_URL = "notifications"
        const val ACCOUNT_DESTROY_URL = "account_settings/destroy"

        /**
         * These are complete page addresses, not paths. Each pair differs only in its tafseerLang
         * query value, and both open at aya 1, sura 1, page 1.
         */
        const val ENCYCLOPEDIA_WEB_URL_AR = "https://quran-portal.example/tafseer/?currentAya=1&currentSura=1&currentPage=1&tafseerLang=ar"
        const val ENCYCLOPEDIA_WEB_URL_EN = "https://quran-portal.example/tafseer/?currentAya=1&currentSura=1&currentPage=1&tafseerLang=en"

        /**
         * This pair adds more starting parameters than the pair above, including a reciter name
         * and an aya value of 2.
         */
        const val QURAN_WEB_URL_EN = "https://quran-portal.example/app/?currentAya=2&currentSura=1&currentPage=1&currentGoz2=1&currentQuarter=1&currentSheikh=SalahBathman_64kbps&tafseerLang=en"
        const val QURAN_WEB_URL_AR = "https://quran-portal.example/app/?currentAya=2&currentSura=1&currentPage=1&currentGoz2=1&currentQuarter=1&currentSheikh=SalahBathman_64kbps&tafseerLang=ar"

        /**
         * Here the language is chosen by a path segment, not by a query parameter.
         */
        const val VOICE_WEB_URL_EN = "https://quran-portal.example/en/voice"
        const val VOICE_WEB_URL_AR = "https://quran-portal.example/ar/voice"

        const val SCIENTIFIC_PORTAL_WEB_URL_EN = "https://quran-portal.example/en/QuranDiscussions"
        const val SCIENTIFIC_PORTAL_WEB_URL_AR = "https://quran-portal.example/ar/QuranDiscussions"
    }
}
