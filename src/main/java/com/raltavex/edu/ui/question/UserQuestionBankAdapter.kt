/*
 * Binds each QuestionBankEntity to one row. The row shows the folder title followed by the
 * validity time in blue, and a line giving the end date. The base adapter supplies the inflater to
 * onCreateViewHolder and the item data to onBindViewHolder.
 */
package com.raltavex.edu.ui.question

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.raltavex.edu.base.BaseRecyclerViewAdapter
import com.raltavex.edu.data.model.question.QuestionBankEntity
import com.raltavex.edu.databinding.UserQuestionBankItemBinding

class UserQuestionBankAdapter :
    BaseRecyclerViewAdapter<QuestionBankEntity, UserQuestionBankAdapter.Holder>() {
    class Holder(val viewBinding: UserQuestionBankItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): Holder {
        /**
         * Passing false leaves attaching the row to the RecyclerView itself.
         */
        return Holder(
            UserQuestionBankItemBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(data: QuestionBankEntity, holder: Holder, position: Int) {
        holder.viewBinding.apply {
            tvTitle.setText("")
            SpanUtils.with(tvTitle)
                .append(data.folder.title)
                .append("（${data.validityTime}）")
                .setForegroundColor(Color.parseColor("#2DA9DE"))
                .create()
            tvEndTime.text = "有效期至 ${data.pivot.endTime}"
        }
    }
}
