/*
 * Shows the wallet's NFTs in a vertical RecyclerView and saves a chosen NFT into a "functionx"
 * folder under the app's pictures cache directory. The list comes from WalletServiceViewModel:
 * refreshData asks the view model to reload, and the nftDataLiveData observer set up in initData
 * pushes each new list into the adapter that initView creates. Tapping a row opens
 * NftToolsDialogFragment and records the row index. The dialog's save callback stores the model
 * and calls ActionCallback.onAction; downloadNft later reads both the stored model and the index.
 * Saving branches on NftType, and most branches end in copyAndNotify, which copies the file,
 * requests a media scan and shows a toast. Scroll and detach listeners start and release inline
 * Jzvd video players as rows move.
 */
package com.ralvovel.functionx.acitivity.main.fragment

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.core.net.toFile
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.helper.MediaUtils
import app.helper.VideoScrollHelper
import cn.jzvd.Jzvd
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ralvovel.account.database.CoinNftCacheModel
import com.ralvovel.account.database.CoinNftModel
import com.ralvovel.account.enums.NftType
import com.ralvovel.common.base.BaseFragment
import com.ralvovel.common.utils.FileUtils
import com.ralvovel.common.utils.ToastUtil
import com.ralvovel.functionx.FunctionxApp
import com.ralvovel.functionx.R
import com.ralvovel.functionx.acitivity.main.dialog.NftToolsDialogFragment
import com.ralvovel.functionx.adapter.WalletNftAdapter
import com.ralvovel.functionx.utils.ResizableImageView
import com.ralvovel.functionx.viewmodel.WalletServiceViewModel
import com.ralvovel.functionx.viewmodel.WalletServiceViewModelFactory
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.android.synthetic.main.fragment_wallet_nft.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.bumptech.glide.request.target.Target

/**
 * The optional listener is only notified when the NFT dialog reports a save.
 */
class WalletNftFragment(var listener: ActionCallback? = null) : BaseFragment() {

    lateinit var viewModel: WalletServiceViewModel
    lateinit var adapter: WalletNftAdapter
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Index of the last tapped row. The SVG branch of downloadNft reads the image view at this
     * index, so it has to still match the row the dialog was opened for.
     */
    var position: Int = 0
    /**
     * Set only by the dialog's save callback. downloadNft does nothing while it is null.
     */
    var nftModel: CoinNftModel? = null
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Autoplay is attempted only once scrolling stops. It gets the player view id and the
            // current first and last visible positions.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                VideoScrollHelper.autoPlay(
                    recyclerView, R.id.jzVideo,
                    layoutManager.findFirstVisibleItemPosition(),
                    layoutManager.findLastVisibleItemPosition()
                )
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Horizontal-only movement is ignored. On vertical movement the visible range is
            // passed on, with 0.2f as the final argument.
            if (dy != 0) {
                VideoScrollHelper.releaseIfOffscreen(
                    layoutManager.findFirstVisibleItemPosition(),
                    layoutManager.findLastVisibleItemPosition(),
                    0.2f
                )
            }
        }
    }

    private class AttachStateListener : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {}

        override fun onChildViewDetachedFromWindow(view: View) {
            // Untagged rows are skipped. Any other tag must be an NftType, because it is cast
            // without a check.
            if (view.tag == null) return
            val itemType = view.tag as NftType
            if (itemType != NftType.VIDIO) return
            val jzVideo: Jzvd = view.findViewById(R.id.jzVideo)
            val current = Jzvd.CURRENT_JZVD

            // Players are released only when the detached row holds the URL of the currently
            // active player and that player's screen value is not 1.
            if (current != null && jzVideo.jzDataSource.containsTheUrl(current.jzDataSource.getCurrentUrl())) {
                val currentOnScreen = Jzvd.CURRENT_JZVD
                if (currentOnScreen != null && currentOnScreen.screen != 1) {
                    Jzvd.releaseAllVideos()
                }
            }
        }
    }

    override fun initData() {
        viewModel = WalletServiceViewModelFactory.factory
            .create(WalletServiceViewModel::class.java)
        // The observer is bound to this fragment's lifecycle. The list is copied into a mutable
        // list for setNewInstance, and null is passed on as null. The lateinit adapter must
        // already exist from setupRecyclerView when the first value arrives.
        viewModel.nftDataLiveData.observe(this) {
            updateList(it?.toMutableList())
        }
    }

    private fun updateList(list: MutableList<CoinNftModel>?) {
        adapter.setNewInstance(list)
    }

    private fun setupRecyclerView() {
        layoutManager = LinearLayoutManager(mContext)
        rvNft.layoutManager = layoutManager
        // The adapter starts empty. Rows only appear when updateList replaces its data.
        adapter = WalletNftAdapter(arrayListOf())
        rvNft.adapter = adapter
        rvNft.addOnScrollListener(scrollListener)
        rvNft.addOnChildAttachStateChangeListener(AttachStateListener())
        adapter.setOnItemClickListener(itemClickListener)
    }

    private val itemClickListener =
        OnItemClickListener { adapter, view, position ->
            showNftDialog(
                adapter,
                view,
                position
            )
        }

    private fun showNftDialog(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The index is saved before the dialog opens so downloadNft can find the row later. The
        // model is read from the fragment's own adapter field, not from the listener's adapter
        // parameter.
        this.position = position
        val nftDialog = NftToolsDialogFragment(
            this.adapter.data[position] as CoinNftModel,
            object : NftToolsDialogFragment.NftToolsListener {
                override fun save(nftModel: CoinNftModel) {
                    this@WalletNftFragment.nftModel = nftModel
                    listener?.onAction()
                }
            })
        nftDialog.show(childFragmentManager, "nft")
    }


    @SuppressLint("CheckResult")
    private fun downloadImage(url: String, fileName: String) {
        // Glide's asFile download gives a local file for the URL. submit starts the request
        // without a view target. Both callbacks return false, so Glide's normal result handling
        // still runs.
        Glide.with(mContext).asFile().load(url).listener(object : RequestListener<File> {
            override fun onResourceReady(
                resource: File?,
                model: Any?,
                target: Target<File>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                if (resource != null) {
                    // For fileName "Cat-7.jpg" the target is the pictures cache directory plus
                    // functionx/Cat-7.jpg.
                    val newFilePath =
                        FileUtils.getCacheDirectory(mContext, Environment.DIRECTORY_PICTURES).absolutePath + File.separator +
                                "functionx" + File.separator + fileName
                    copyAndNotify(
                        resource.toString(),
                        newFilePath
                    )
                }
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<File>?,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }

        }).submit()
    }

    @SuppressLint("CheckResult")
    fun downloadNft() {
        nftModel?.nftCacheModel?.let {
            it.type?.let { type ->
                when (type) {
                    NftType.IMAGE -> {
                        downloadImage(
                            it.file,
                            buildFileName(it, "jpg")
                        )
                    }
                    NftType.GIF -> {
                        downloadImage(
                            it.file,
                            buildFileName(it, "gif")
                        )
                    }
                    NftType.VIDIO -> {
                        val video = it.file
                        val proxy = FunctionxApp.getProxy(context)
                        var selectVideo = proxy.getProxyUrl(video)
                        val newFilePath = buildCacheFile(it, "mp4")
                        if (selectVideo.startsWith("file://")) {
                            val uri = Uri.parse(selectVideo)
                            selectVideo = uri.toFile().toString()
                            copyAndNotify(selectVideo, newFilePath.toString())
                        } else {
                            // The flag lives in a shared BooleanRef so the listener lambda and
                            // onDownloadProgress see the same value across calls. This keeps
                            // repeated completion reports from copying twice.
                            val isSave = Ref.BooleanRef()
                            isSave.element = true
                            proxy
                                .registerCacheListener({ cacheFile, url, percentsAlreadyDownloaded ->
                                    onDownloadProgress(
                                        isSave,
                                        newFilePath,
                                        cacheFile,
                                        url,
                                        percentsAlreadyDownloaded
                                    )
                                }, video)
                        }
                    }
                    NftType.BASE64 -> {
                        // Data whose string contains "svg" is not copied. Instead the row's
                        // current drawable is drawn into a bitmap and written as a jpg. If that
                        // row's view can't be found as a ResizableImageView, the method returns
                        // without saving.
                        if (it.file.contains("svg")) {
                            val imageView =
                                adapter.getViewByPosition(position, R.id.ivImg) as? ResizableImageView ?: return
                            val bitmap = MediaUtils.drawableToBitmap(imageView.getDrawable())
                            val file = buildCacheFile(it, "jpg")
                            FileUtils.bitmapToFile(bitmap, file.toString())
                            MediaUtils.notifyMediaScan(
                                file.toString(),
                                mContext
                            )
                            // Only the toast is moved to the main thread. The bitmap write and the
                            // scan run on the calling thread.
                            lifecycleScope.launch {
                                withContext(Dispatchers.Main) {
                                    ToastUtil.toastMessage(
                                        String.format(
                                            getString(R.string.save_to),
                                            file.toString()
                                        )
                                    )
                                }
                            }
                        } else {
                            val newFilePath = buildCacheFile(it, "jpg")
                            // Here the file string is used directly as the source path for the
                            // copy.
                            copyAndNotify(it.file, newFilePath.toString())
                        }
                    }
                    // Audio NFTs are not saved.
                    NftType.AUDIO -> {}
                }
            }
        }
    }

    // Copies the cached video only once, when the proxy reports it fully downloaded
    private fun onDownloadProgress(
        isSave: Ref.BooleanRef,
        newFilePath: File,
        cacheFile: File,
        url: String?,
        percentsAlreadyDownloaded: Int
    ) {
        // With reports of 40, 100 and then 100 again, only the first 100 copies; that copy clears
        // the flag, so later reports do nothing.
        if (percentsAlreadyDownloaded == 100 && isSave.element) {
            isSave.element = false
            copyAndNotify(cacheFile.toString(), newFilePath.toString())
        }
    }

    private fun buildCacheFile(it: CoinNftCacheModel, postfix: String): File {
        return File(
            FileUtils.getCacheDirectory(mContext, Environment.DIRECTORY_PICTURES),
            "functionx" + File.separator + buildFileName(it, postfix)
        )
    }

    /**
     * With name "a/b", tokenId 12 and postfix "jpg" the result is "a_b-12.jpg". A null name
     * becomes "null".
     */
    private fun buildFileName(
        it: CoinNftCacheModel,
        postfix: String
    ) = toFileNamePart(it.name) + "-" + toFileNamePart(it.tokenId) + "." + postfix

    private fun toFileNamePart(value: Any?): String =
        value.toString().replace('/', '_').replace('\\', '_').replace(File.separatorChar, '_')

    @SuppressLint("CheckResult")
    fun copyAndNotify(downLoadUri: String, newFilePath: String) {
        // The copy and the media scan run on the caller's thread. The toast is launched in
        // lifecycleScope, so it is dropped once the fragment's lifecycle is destroyed.
        FileUtils.copyFile(File(downLoadUri).absolutePath, newFilePath)
        MediaUtils.notifyMediaScan(
            newFilePath,
            mContext
        )
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                ToastUtil.toastMessage(String.format(getString(R.string.save_to), newFilePath))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Pausing releases every Jzvd player, so no video keeps playing after the fragment is
        // paused.
        Jzvd.releaseAllVideos()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        setupRecyclerView()
    }

    interface ActionCallback {
        fun onAction()
    }

    /**
     * Hidden fragments skip the refresh. Otherwise local data is reloaded and then an asset info
     * update is requested. Results reach the list only through the nftDataLiveData observer, which
     * needs initData to have run first.
     */
    fun refreshData() {
        if (!isHidden) {
            viewModel.getLocalNftData()
            viewModel.upDataNftAssetInfo()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_wallet_nft

}
