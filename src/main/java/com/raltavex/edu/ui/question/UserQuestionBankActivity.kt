/*
 * Lists the question banks the user has bought. init sets up the adapter and spacing on the
 * recycler view, then asks the view model to load. registerObserve hands each list the view model
 * posts to the adapter. loadScope returns the recycler view as this screen's load scope.
 */
package com.raltavex.edu.ui.question

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltavex.edu.base.CommonBaseActivity
import com.raltavex.edu.databinding.UserQuestionBankActivityBinding
import com.raltavex.edu.widget.decoration.LinearDecoration
import com.raltavex.lib_base.init

class UserQuestionBankActivity : CommonBaseActivity<UserQuestionBankViewModel, UserQuestionBankActivityBinding>() {
    companion object {
        @JvmStatic
        fun start(context: Context?){
            val intent = Intent(context, UserQuestionBankActivity::class.java)
            context?.startActivity(intent)
        }
    }

    private val userQuestionBankAdapter = UserQuestionBankAdapter()

    override fun init() {
        viewBinding.recyclerView.init(this,userQuestionBankAdapter)
        // Puts 10 of space between items, and also before the first item and after the last.
        viewBinding.recyclerView.setLinearDecoration(10,true,true)
        viewModel.getQuestionBank()
    }

    // Adds the spacing decoration only once, and only for linear layouts
    fun RecyclerView.setLinearDecoration(
        itemSpace: Int,
        includeTopItem: Boolean = false,
        includeBottomItem: Boolean = false
    ) {
        // itemDecorationCount counts decorations of any kind, so a list that already has a
        // different decoration also gets no spacing.
        if (layoutManager is LinearLayoutManager && itemDecorationCount <= 0) {
            addItemDecoration(LinearDecoration(includeTopItem, includeBottomItem, itemSpace))
        }
    }

    override fun registerObserve() {
        super.registerObserve()
        viewModel.questionBankData.observe(this, Observer {
            userQuestionBankAdapter.notifyData(it)
        })
    }

    override fun loadScope(): Any {
        return viewBinding.recyclerView
    }
}
