/*
 * Shows notifications in a RecyclerView, one row per entry with its title, content and creation
 * date as text. Rows are bound by position from the list passed in, and taps are not handled.
 */
package com.allalio.ist.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allalio.ist.data.models.notificatoin.Data
import com.allalio.ist.databinding.NotificationItemBinding

/**
 * The notifications list: title, content and date.
 */
class NotificationAdapter(private val list: List<Data>) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

    class ViewHolder(val binding: NotificationItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(NotificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val notification = list[position]
        holder.binding.tvTitle.text = notification.title
        holder.binding.tvContent.text = notification.content
        /**
         * createdAt is shown as it comes, with no date formatting.
         */
        holder.binding.tvDateTime.text = notification.createdAt
    }

    /**
     * The list is fixed at construction, so showing other notifications takes a new adapter.
     */
    override fun getItemCount(): Int = list.size
}
