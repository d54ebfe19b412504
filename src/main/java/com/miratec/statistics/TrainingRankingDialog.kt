/*
 * Shows last week's training ranking in an AlertDialog. newInstance stores the
 * CourseTrainingRanking as JSON in the arguments, and onCreateDialog parses it back. It then
 * builds one line per ranked user, adds the user's own line and the Prime total, and joins them
 * with newlines.
 */
package com.miratec.statistics

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import cn.belvatix.be.model.course.CourseTrainingRanking
import com.miratec.base.const_.ARouterParams
import com.miratec.landador.R
import com.miratec.landador.util.GsonUtil

/**
 * Last week's training ranking: the ranked users, the user's own place (or that they did not
 * train) and the number of Prime members.
 */
class TrainingRankingDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Read from the arguments rather than a field, so the data survives the fragment being
        // recreated.
        val ranking = GsonUtil.gson.fromJson(
            requireArguments().getString(ARouterParams.Statistics.RANKING_LAST_WEEK),
            CourseTrainingRanking::class.java
        )
        val lines = ranking.userTrainingInfos.orEmpty().map {
            // A null or empty nickname falls back to the ranking_no_name string.
            getString(R.string.ranking_item, it.rank, it.nickname.orEmpty().ifEmpty { getString(R.string.ranking_no_name) }, it.trainingTimes)
        }.toMutableList()
        // A null info selects the ranking_own_none line instead of the user's rank line.
        lines += ranking.info?.let { getString(R.string.ranking_own, it.rank, it.trainingTimes) }
            ?: getString(R.string.ranking_own_none)
        lines += getString(R.string.ranking_total_prime, ranking.totalPrime)
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.ranking_title)
            .setMessage(lines.joinToString("\n"))
            .setPositiveButton(R.string.layout_ok, null)
            .create()
    }

    companion object {
        fun newInstance(data: CourseTrainingRanking) = TrainingRankingDialog().apply {
            arguments = bundleOf(ARouterParams.Statistics.RANKING_LAST_WEEK to GsonUtil.gson.toJson(data))
        }
    }
}
