package com.allalio.ist.ui.adapters

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter

/**
 * The country field's dropdown. Its filter keeps every country, whatever text the field holds, so
 * the list stays whole after a country is chosen.
 */
class CountrySpinnerAdapter(context: Context, private val names: List<String>) :
    ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line, names) {

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults =
            FilterResults().apply {
                values = names
                count = names.size
            }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            notifyDataSetChanged()
        }
    }
}
