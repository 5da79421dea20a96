/*
 * Shows a single gallery image on one page. The view is inflated in onCreateView. In
 * onViewCreated, the ImageData that GalleryPageAdapter placed in the arguments is read back and
 * loaded with Glide from the image-handler URL resource plus its key.
 */
package io.velbetia.worldsnookertour.ui.news.widgets.gallery

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import io.velbetia.worldsnookertour.App
import io.velbetia.worldsnookertour.R
import io.velbetia.worldsnookertour.data.models.gamechanger.common.ImageData
import io.velbetia.worldsnookertour.databinding.FragmentGalleryPageBinding

class GalleryPageFragment: Fragment() {

    companion object {
        private const val TAG = "GalleryPageFragment"
    }

    private lateinit var binding: FragmentGalleryPageBinding
    private lateinit var viewContext: Context
    private lateinit var imageData: ImageData

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to a parent; the fragment framework attaches the returned
        // root.
        binding = FragmentGalleryPageBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewContext = requireContext()
        // requireArguments throws if the fragment was created without arguments;
        // GalleryPageAdapter sets them for every page it creates.
        imageData = App.getSerializable(requireArguments(), "IMAGE_DATA", ImageData::class.java)

        Glide.with(viewContext)
            .load(viewContext.getString(R.string.url_image_handler) + imageData.key)
            .fitCenter()
            .into(binding.image)
    }
}
