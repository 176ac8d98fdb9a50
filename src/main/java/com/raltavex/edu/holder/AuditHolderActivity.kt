/*
 * Screen showing the feature list in a vertical RecyclerView fed by FunListAdapter, with
 * AuditItemDecoration spacing its rows. The companion start method opens it from a Context.
 */
package com.raltavex.edu.holder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltavex.edu.databinding.AuditHolderActivityBinding

/**
 * 展示功能列表的activity
 * */
class AuditHolderActivity : AppCompatActivity() {

    companion object {

        /**
         * 打开当前activity
         * */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, AuditHolderActivity::class.java))
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = AuditHolderActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.rlv.layoutManager = LinearLayoutManager(this)
        binding.rlv.addItemDecoration(AuditItemDecoration(space = 15))
        binding.rlv.adapter = FunListAdapter()
    }
}
