package com.allalio.ist

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

/**
 * Read-only dropdown field. A tap opens the suggestion list, and the text cannot be edited
 * directly.
 */
class AmazingSpinner(context: Context, attrs: AttributeSet) :
        AppCompatAutoCompleteTextView(context, attrs, androidx.appcompat.R.style.Base_Widget_AppCompat_Spinner_Underlined) {

    init {
        init(attrs, androidx.appcompat.R.style.Base_Widget_AppCompat_Spinner_Underlined)
    }


    private fun init(attrs: AttributeSet, defStyle: Int) {

        // Load attributes
        val typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.AmazingSpinner, defStyle, 0)
        // Name of a font file under assets/fonts. If it is absent, the default typeface is kept.
        val mFontType = typedArray.getString(R.styleable.AmazingSpinner_mFontType)
        // Any failure, such as a missing font asset, is logged and caught. That keeps recycle
        // below reachable.
        try {

            if (mFontType != null) {
                val mTypeFace = Typeface.createFromAsset(context.assets, "fonts/" + mFontType)
                setTypeface(mTypeFace)
            }

            // Focus and an input type of 0 keep the keyboard closed, so only list picks change the
            // text.
            isFocusable = false
            isFocusableInTouchMode = false
            inputType = 0 // disable editing the text.
            setOnTouchListener { view, event ->
                // Only the finger's lift is the tap, so a tap opens the list and clicks once;
                // every event of the gesture is consumed here.
                if (event.action == MotionEvent.ACTION_UP) {
                    showDropDown()
                    // performClick keeps click handling and accessibility events working while
                    // the dropdown opens.
                    view.performClick()
                }
                return@setOnTouchListener true
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        typedArray.recycle()
    }

}
