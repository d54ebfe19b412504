/*
 * ARouter finds this provider by its route path. init must run before queryTrainingRanking, which
 * reads the lateinit context and throws if it is unset. Each query builds a new OtherRepository
 * and passes the user id from UserProviderHelper's user repository.
 */
package com.miratec.statistics.arouter

import android.content.Context
import androidx.fragment.app.FragmentManager
import cn.belvatix.be.model.course.CourseTrainingRanking
import com.alibaba.android.arouter.facade.annotation.Route
import com.landador.other.api.OtherRepository
import com.miratec.base.const_.ARouterPath
import com.miratec.landador.arouter.ITrainingRankingProvider
import com.miratec.statistics.TrainingRankingDialog
import com.miratec.user.di.UserProviderHelper

/**
 * The logged-in user's training ranking from the server, shown in TrainingRankingDialog.
 */
@Route(path = ARouterPath.TrainingRankingProvider)
class TrainingRankingProviderImpl : ITrainingRankingProvider {
    private lateinit var context: Context

    override fun init(context: Context) {
        this.context = context
    }

    override suspend fun queryTrainingRanking(): CourseTrainingRanking =
        OtherRepository(context).getTrainingRanking(UserProviderHelper.getUserRepo().userId)

    override fun openTrainingRankingDialog(data: CourseTrainingRanking, supportFragmentManager: FragmentManager) {
        // The tag lets the fragment manager find the shown dialog later by that name.
        TrainingRankingDialog.newInstance(data).show(supportFragmentManager, "TrainingRankingDialog")
    }
}
