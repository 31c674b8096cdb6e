/*
 * Shows the About departments in a RecyclerView. Each row gets its title, and its image through
 * Glide when a path is present. A tap on the row passes that department to the listener's lambda.
 * The list is read by position and not changed here.
 */
package com.allalio.ist.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allalio.ist.data.models.about.About
import com.allalio.ist.databinding.ItemAboutBinding
import com.bumptech.glide.Glide

/**
 * The About tab's departments: title and image. A tap hands the department to the listener.
 */
class AboutAdapter(private val list: List<About>, private val onClickListener: OnClickListener) :
    RecyclerView.Adapter<AboutAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemAboutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemAboutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val about = list[position]
        holder.binding.tvTitle.text = about.title
        if (about.imagePath != null) Glide.with(holder.binding.icon).load(about.imagePath).into(holder.binding.icon)
        /**
         * The listener is set again on each bind, so a recycled row reports the department it now
         * shows.
         */
        holder.binding.layoutAbout.setOnClickListener { onClickListener.onClick(about) }
    }

    override fun getItemCount(): Int = list.size

    class OnClickListener(val clickListener: (about: About) -> Unit) {
        fun onClick(about: About) = clickListener(about)
    }
}
