package io.legado.app.ui.main.explore

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Rows of the fragment's books (name, then author), followed by the footers.
 */
class FindBook2Adapter(context: Context?, private val fragment: FindBook2Fragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    // Each footer is built by its lambda when its row is created; view type i + 1 is footer i.
    val footers = ArrayList<(ViewGroup) -> ViewBinding>()

    /**
     * itemCount - 1 is the new footer's position, since footers come after all books.
     */
    fun addFooterView(footer: (ViewGroup) -> ViewBinding) {
        footers.add(footer)
        notifyItemInserted(itemCount - 1)
    }

    /**
     * A null book list counts as no books.
     */
    private val bookCount get() = fragment.searchBooks?.size ?: 0

    override fun getItemCount() = bookCount + footers.size

    override fun getItemViewType(position: Int) =
        if (position < bookCount) 0 else position - bookCount + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = if (viewType == 0) {
            inflater.inflate(android.R.layout.simple_list_item_2, parent, false)
        } else {
            footers[viewType - 1](parent).root.apply {
                // A footer its fragment keeps may still sit in the list of the fragment's last view.
                (this.parent as ViewGroup?)?.removeView(this)
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer positions lie past the books, so getOrNull returns null and footers are left
        // unbound.
        val book = fragment.searchBooks?.getOrNull(position) ?: return
        holder.itemView.findViewById<TextView>(android.R.id.text1).text = book.name
        holder.itemView.findViewById<TextView>(android.R.id.text2).text = book.author
    }
}
