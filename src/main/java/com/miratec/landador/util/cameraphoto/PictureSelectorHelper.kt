/*
 * Opens the PictureSelector gallery for picking one image, styled with this app's texts, colours
 * and layouts. One style object is built on the first openGallery call and kept in this object for
 * every later call, so its strings come from the first caller's Context. getPictureSelectModel
 * attaches that style, a three-column grid, Glide loading and the custom layouts. openGallery then
 * adds single-selection settings and starts the picker with the caller's listener.
 * Context.activity supplies the AppCompatActivity behind a possibly wrapped Context.
 */
package com.miratec.landador.util.cameraphoto

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.miratec.landador.common.R
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.luck.picture.lib.utils.DensityUtil

/**
 * 图片选择工具类
 */
object PictureSelectorHelper {

    /**
     * Null until the first openGallery call; after that it is reused and never rebuilt.
     */
    private var selectorStyle: PictureSelectorStyle? = null
    private fun init(context: Context) {
        //---------随意定制图片选择样式-----------//
        selectorStyle = PictureSelectorStyle()

        val selectMainStyle = SelectMainStyle()
        selectMainStyle.isSelectNumberStyle = false
        selectMainStyle.isPreviewSelectNumberStyle = false
        selectMainStyle.isPreviewDisplaySelectGallery = false
        //不可点击
        selectMainStyle.selectNormalText ="${context.getString(R.string.ps_done)}(0)"
        selectMainStyle.selectNormalTextColor = ContextCompat.getColor(context, R.color.white)
        selectMainStyle.setSelectNormalBackgroundResources(R.drawable.bg_picture_select_done_disable)
        //可以点击
        selectMainStyle.selectText = context.getString(R.string.ps_done_front_num)
        selectMainStyle.selectTextColor = ContextCompat.getColor(context, R.color.white)
        selectMainStyle.setSelectBackgroundResources(R.drawable.bg_picture_select_done)

        selectMainStyle.isCompleteSelectRelativeTop = false
        selectMainStyle.isPreviewSelectRelativeBottom = true
        selectMainStyle.isAdapterItemIncludeEdge = true

        // Spacing of 5 dp converted for the device's density, e.g. 15 px at density 3.0.
        selectMainStyle.adapterItemSpacingSize =DensityUtil.dip2px(context, 5f)
        //底部导航栏
        val bottomNavBarStyle = BottomNavBarStyle()
        bottomNavBarStyle.isCompleteCountTips = false
        //标题栏
        val titleBarStyle = TitleBarStyle()
        titleBarStyle.isHideCancelButton = true
        titleBarStyle.isAlbumTitleRelativeLeft = true
        titleBarStyle.titleCancelText = context.getString(R.string.common_cancel)


        // init assigned selectorStyle above, so it is non-null at these three assignments.
        selectorStyle!!.titleBarStyle = titleBarStyle
        selectorStyle!!.bottomBarStyle = bottomNavBarStyle
        selectorStyle!!.selectMainStyle = selectMainStyle
    }

    private fun getPictureSelectModel(context: Context):PictureSelectionModel{
        // Passes whatever activity() finds, which is null when no AppCompatActivity wraps the
        // given Context.
        return PictureSelector
            .create(context.activity())
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(selectorStyle)
            .setImageSpanCount(3)
            .isMaxSelectEnabledMask(true)
            .isDisplayTimeAxis(false)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setInjectLayoutResourceListener { _, layoutResourceId ->
                // 1：选择器主界面，6：相册目录条目，3：图片条目
                when (layoutResourceId) {
                    // Any layout id other than 1, 6 or 3 gets 0 back from this listener.
                    1 -> {
                        R.layout.ui_custom_ps_fragment_selector
                    }

                    6 -> {
                        R.layout.ui_custom_ps_album_folder_item
                    }

                    3 -> {
                        R.layout.ui_custom_ps_item_grid_image
                    }

                    else -> 0
                }
            }
    }

    fun openGallery(context: Context, displayCamera:Boolean = true, callback: OnResultCallbackListener<LocalMedia>){
        // Lazy setup: only the first call builds the style, using that call's Context.
        if (null==selectorStyle){
            init(context)
        }

        // displayCamera defaults to true, so the camera entry appears unless the caller passes
        // false. The picked media reaches callback through forResult.
        getPictureSelectModel(context)
            .isDisplayCamera(displayCamera)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true)
            .forResult(callback)
    }


}
/**
 * Follows baseContext links until it finds an AppCompatActivity, so a theme wrapper around an
 * activity returns that activity. An application context, or any chain that ends in a non-wrapper,
 * returns null.
 */
fun Context.activity(): AppCompatActivity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is AppCompatActivity) {
            return context
        }
        context = context.baseContext
    }
    return null
}
