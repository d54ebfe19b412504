/*
 * Resolves an ARouter provider registered at the training-ranking statistics route and exposes
 * companion helpers that forward to it. Each helper resolves the provider anew on every call; when
 * the route yields nothing or an object of another type, the query returns null and the dialog
 * call does nothing.
 */
package com.miratec.landador.arouter

import androidx.fragment.app.FragmentManager

import cn.belvatix.be.model.course.CourseTrainingRanking

import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter

interface ITrainingRankingProvider : IProvider {

    companion object {
        private fun getTrainingRankingProvider(): ITrainingRankingProvider? {
            val navigation = ARouter.getInstance().build("/statistics/provider/TrainingRanking").navigation()
            return navigation as? ITrainingRankingProvider
        }

        suspend fun queryTrainingRanking(): CourseTrainingRanking? =
            getTrainingRankingProvider()?.queryTrainingRanking()

        fun openTrainingRankingDialog(data: CourseTrainingRanking, supportFragmentManager: FragmentManager) {
            getTrainingRankingProvider()?.openTrainingRankingDialog(data, supportFragmentManager)
        }
    }

    /**
     * Non-null here; the companion wrapper's nullable result comes only from a missing provider.
     */
    suspend fun queryTrainingRanking(): CourseTrainingRanking

    fun openTrainingRankingDialog(data: CourseTrainingRanking, supportFragmentManager: FragmentManager)
}
