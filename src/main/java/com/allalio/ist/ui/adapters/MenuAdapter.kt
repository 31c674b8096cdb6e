/*
 * Fills the drawer's RecyclerView from a fixed list of MenuItem. Each row shows the item's image
 * resource and title, and a tap on the whole row calls the listener with that item.
 */
package com.allalio.ist.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allalio.ist.data.models.MenuItem
import com.allalio.ist.databinding.MenuItemBinding

/**
 * The drawer's menu rows: icon and title. A tap hands the row's MenuItem to the listener.
 */
class MenuAdapter(private val list: List<MenuItem>, private val onClickListener: OnClickListener) :
    RecyclerView.Adapter<MenuAdapter.ViewHolder>() {

    class ViewHolder(val binding: MenuItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(MenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val menuItem = list[position]
        /**
         * image is a drawable resource ID, set with setImageResource rather than loaded.
         */
        holder.binding.icon.setImageResource(menuItem.image)
        holder.binding.tvTitle.text = menuItem.title
        holder.binding.root.setOnClickListener { onClickListener.onClick(menuItem) }
    }

    override fun getItemCount(): Int = list.size

    /**
     * Wraps the caller's lambda; the adapter calls onClick, which forwards the item.
     */
    class OnClickListener(val clickListener: (menuItem: MenuItem) -> Unit) {
        fun onClick(menuItem: MenuItem) = clickListener(menuItem)
    }
}
