/*
 * Shows a topic's comments in a RecyclerView, one comment_item row per comment with the author's
 * name, the text and the creation date as given. Rows are bound by position from the list passed
 * in, with no click handling.
 */
package com.allalio.ist.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allalio.ist.data.models.discussions.Comment
import com.allalio.ist.databinding.CommentItemBinding

/**
 * A topic's comments: author, text and date.
 */
class CommentsAdapter(private val list: List<Comment>) : RecyclerView.Adapter<CommentsAdapter.ViewHolder>() {

    class ViewHolder(val binding: CommentItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Rows are inflated without attaching; the RecyclerView adds them.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(CommentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val comment = list[position]
        holder.binding.tvName.text = comment.userName
        holder.binding.tvBody.text = comment.body
        holder.binding.tvDateTime.text = comment.createdAt
    }

    override fun getItemCount(): Int = list.size
}
