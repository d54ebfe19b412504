/*
 * Message-center screen that shows the current user's messages in pages and loads the next page
 * when the list is scrolled to its end. Tapping a message marks it and opens its link; the toolbar
 * can mark every message or, after confirmation, delete them all. pageNo and hasMore are shared by
 * the scroll listener and the observers: the listener claims a page, and each result decides
 * whether another may follow.
 */
package com.landador.me.messagecenter

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.miratec.base.const_.ARouterPath
import com.miratec.base.user.UserRepository
import com.miratec.landador.me.databinding.ActivityMessageCenterBinding
import com.miratec.landador.util.LinkManager
import com.miratec.landador.util.view.click
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@Route(path = ARouterPath.MessageCenterActivity)
@AndroidEntryPoint
class MessageCenterActivity : Hilt_MessageCenterActivity<ActivityMessageCenterBinding>() {

    companion object {
        /**
         * A page holding fewer than 20 items ends paging; see the messageList observer.
         */
        private const val PAGE_SIZE = 20
        /**
         * Passed to the dialog with showForResult and handed back with its result.
         */
        private const val DELETE_REQUEST_CODE = 1
    }

    @Inject
    lateinit var userRepository: UserRepository

    private val viewModel: MessageCenterViewModel by viewModels()
    private val adapter = MessageCenterAdapter()
    /**
     * Pages are numbered from 1; while pageNo is 1, a result replaces the list instead of
     * appending to it.
     */
    private var pageNo = 1
    /**
     * Cleared when a request goes out and set again from its result, so at most one page request
     * is pending at a time.
     */
    private var hasMore = true

    override fun initView(savedInstanceState: Bundle?) {
        binding.rvMessage.layoutManager = LinearLayoutManager(this)
        binding.rvMessage.adapter = adapter
    }

    override fun initListener(savedInstanceState: Bundle?) {
        binding.ivBack.click { finish() }
        binding.tvReadAll.click {
            // The markAll observer then reloads the first page.
            viewModel.markAllMessages(userRepository.userId)
        }
        binding.ivDelete.click {
            DeleteRecordDialog().showForResult(supportFragmentManager, DELETE_REQUEST_CODE) { _, responseCode, _ ->
                if (responseCode == DeleteRecordDialog.CONFIRM_DELETE_RESPONSE_CODE) {
                    viewModel.deleteAllMessages(userRepository.userId)
                }
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            val message = adapter.data[position]
            // The mark request is sent and the link is opened straight away, without waiting for
            // the mark to finish.
            viewModel.markMessage(userRepository.userId, message)
            LinkManager.handleLink(message)
        }
        // The next page loads when the list is scrolled to its end.
        binding.rvMessage.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // dy > 0 limits this to downward scrolls, and canScrollVertically(1) is false only
                // once the list cannot move further down.
                if (dy > 0 && hasMore && !recyclerView.canScrollVertically(1)) {
                    // Cleared before the request, so further onScrolled calls while it is pending
                    // do not send the same page again.
                    hasMore = false
                    // Pre-increment: with page 1 shown, this requests page 2 and leaves pageNo at
                    // 2 for the observer.
                    viewModel.getMessageCenterMessageList(userRepository.userId, PAGE_SIZE, ++pageNo)
                }
            }
        })
    }

    override fun requestNetData() {
        // Resetting to 1 makes the next result replace the adapter contents instead of appending
        // to them.
        pageNo = 1
        viewModel.getMessageCenterMessageList(userRepository.userId, PAGE_SIZE, pageNo)
    }

    override fun registerObserver(savedInstanceState: Bundle?) {
        viewModel.messageList.observe(this) {
            // The same pageNo drives replace or append, so it must already hold the requested page
            // when the result arrives.
            if (pageNo == 1) adapter.setList(it) else adapter.addData(it)
            // For example, 20 items keep paging on and 7 items stop it; a last page of exactly 20
            // still allows one more request.
            hasMore = it.size >= PAGE_SIZE
            binding.llEmpty.isVisible = adapter.data.isEmpty()
        }
        viewModel.empty.observe(this) {
            // Stops paging without changing pageNo; the empty view shows only if nothing was
            // loaded before.
            hasMore = false
            binding.llEmpty.isVisible = adapter.data.isEmpty()
        }
        viewModel.markAll.observe(this) {
            // Reloads from page 1 so the list shows the updated read states.
            requestNetData()
        }
        viewModel.delete.observe(this) {
            // Clears the list and shows the empty view directly; pageNo and hasMore keep their
            // current values.
            adapter.setList(null)
            binding.llEmpty.isVisible = true
        }
    }
}
