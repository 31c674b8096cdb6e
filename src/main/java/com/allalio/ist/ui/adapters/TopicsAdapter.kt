/*
 * Lists forum topics in a RecyclerView. Each row shows a SubData's title and creation date, and a
 * tap anywhere on the row hands that SubData to the listener, whose lambda the caller supplies.
 */
package com.allalio.ist.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allalio.ist.data.models.discussions.SubData
import com.allalio.ist.databinding.TopicItemBinding

/**
 * The forum's topics: title and date. A tap hands the topic to the listener.
 */
class TopicsAdapter(private val list: List<SubData>, private val onClickListener: OnClickListener) :
    RecyclerView.Adapter<TopicsAdapter.ViewHolder>() {

    class ViewHolder(val binding: TopicItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(TopicItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val subData = list[position]
        holder.binding.tvTitle.text = subData.title
        holder.binding.tvDateTime.text = subData.createdAt
        /**
         * The click handler is replaced on each bind, so a reused row passes the topic it now
         * shows.
         */
        holder.binding.root.setOnClickListener { onClickListener.onClick(subData) }
    }

    override fun getItemCount(): Int = list.size

    /**
     * A thin wrapper that forwards onClick to the lambda.
     */
    class OnClickListener(val clickListener: (subData: SubData) -> Unit) {
        fun onClick(subData: SubData) = clickListener(subData)
    }
}
