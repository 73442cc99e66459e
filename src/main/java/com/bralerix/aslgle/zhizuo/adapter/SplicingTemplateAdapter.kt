package com.bralerix.aslgle.zhizuo.adapter

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.xiaopo.flying.puzzle.PuzzleLayout

/**
 * 拼图模板：每项是该模板各区域的小预览
 */
class SplicingTemplateAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var layouts: List<PuzzleLayout> = emptyList()
    private var listener: ((PuzzleLayout, Int) -> Unit)? = null

    fun refreshData(layouts: List<PuzzleLayout>, selected: PuzzleLayout?) {
        this.layouts = layouts
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (layout: PuzzleLayout, themeId: Int) -> Unit) {
        this.listener = listener
    }

    override fun getItemCount() = layouts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ImageView(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 240)
        view.setPadding(16, 16, 16, 16)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val layout = layouts[position]
        val preview = Bitmap.createBitmap(PREVIEW, PREVIEW, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(preview)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.STROKE
        paint.color = Color.WHITE
        paint.strokeWidth = 4f
        layout.getAreas(PREVIEW.toFloat(), PREVIEW.toFloat()).forEach { canvas.drawPath(it, paint) }
        (holder.itemView as ImageView).setImageBitmap(preview)
        holder.itemView.setOnClickListener { listener?.invoke(layout, layout.theme) }
    }

    companion object {
        private const val PREVIEW = 120
    }
}
