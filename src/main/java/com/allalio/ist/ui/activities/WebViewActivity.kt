/*
 * Shows one of four web pages in a WebView. The page is chosen by the WEB_VIEW_TYPE int extra, and
 * the en or ar variant by the language stored in PrefRepository. The resulting url is loaded once
 * in onCreate. JavaScript and DOM storage are enabled before loading so the pages can run scripts
 * and keep local storage.
 */
package com.allalio.ist.ui.activities

import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import com.allalio.ist.Language
import com.allalio.ist.databinding.ActivityWebViewBinding
import com.allalio.ist.preferences.PrefRepository

class WebViewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Language().setLocale(this)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.webView.isVerticalScrollBarEnabled = true
        binding.webView.isHorizontalScrollBarEnabled = true
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true

        // The url stays empty when the type matches no branch or the stored language is neither en
        // nor ar.
        var url = ""
        // With -1 as the default, a missing extra falls through to the empty else branch.
        when (intent.getIntExtra(MainActivity.WEB_VIEW_TYPE, -1)) {
            MainActivity.QURAN -> {
                val prefRepository = PrefRepository(applicationContext)

                // A fresh PrefRepository is read up to twice here. Only the exact values en and ar
                // match, so any other stored value leaves url unchanged.
                if (prefRepository.getCurrentSelectedLanguage().equals("en")) {
                    url =
                        "https://quran-portal.example/app/?currentAya=2&currentSura=1&currentPage=1&currentGoz2=1&currentQuarter=1&currentSheikh=SalahBathman_64kbps&tafseerLang=en"
                } else if (prefRepository.getCurrentSelectedLanguage().equals("ar")) {
                    url =
                        "https://quran-portal.example/app/?currentAya=2&currentSura=1&currentPage=1&currentGoz2=1&currentQuarter=1&currentSheikh=SalahBathman_64kbps&tafseerLang=ar"
                }

                // Swallow move events so the page cannot be scrolled
                binding.webView.setOnTouchListener { _, event ->
                    event.action == MotionEvent.ACTION_MOVE
                }
            }
            MainActivity.ENCYCLOPEDIA -> {
                val prefRepository = PrefRepository(applicationContext)

                if (prefRepository.getCurrentSelectedLanguage().equals("en")) {
                    url =
                        "https://quran-portal.example/reader/?currentAya=1&currentSura=1&currentPage=1&tafseerLang=en"
                } else if (prefRepository.getCurrentSelectedLanguage().equals("ar")) {
                    url =
                        "https://quran-portal.example/reader/?currentAya=1&currentSura=1&currentPage=1&tafseerLang=ar"
                }

                // Swallow move events so the page cannot be scrolled
                binding.webView.setOnTouchListener { _, event ->
                    event.action == MotionEvent.ACTION_MOVE
                }
            }
            // VOICE_VERSION and SCIENTIFIC_PORTAL add no touch listener, so those pages scroll
            // normally.
            MainActivity.VOICE_VERSION -> {
                // Same language lookup as the branches above, but no touch listener follows.
                val prefRepository = PrefRepository(applicationContext)

                if (prefRepository.getCurrentSelectedLanguage().equals("en")) {
                    url =
                        "https://quran-portal.example/en/voice"
                } else if (prefRepository.getCurrentSelectedLanguage().equals("ar")) {
                    url =
                        "https://quran-portal.example/ar/voice"
                }
            }
            MainActivity.SCIENTIFIC_PORTAL -> {
                val prefRepository = PrefRepository(applicationContext)

                if (prefRepository.getCurrentSelectedLanguage().equals("en")) {
                    url =
                        "https://quran-portal.example/en/QuranDiscussions"
                } else if (prefRepository.getCurrentSelectedLanguage().equals("ar")) {
                    url =
                        "https://quran-portal.example/ar/QuranDiscussions"
                }
            }
            else -> {

            }
        }

        // Loading happens after any touch listener is attached, so QURAN and ENCYCLOPEDIA pages
        // block dragging from the first touch.
        binding.webView.loadUrl(url)

        // Back closes the whole activity instead of stepping back through the WebView's page
        // history.
        binding.back.setOnClickListener {
            finish()
        }

    }
}
