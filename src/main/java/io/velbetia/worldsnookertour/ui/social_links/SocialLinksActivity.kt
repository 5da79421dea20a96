/*
 * Shows the social media links kept in the app's stored globals as a vertical list and passes a
 * tapped link's address to WebLinkManager.openWebLink. onCreate reads the list, builds a
 * SocialLinksAdapter with this activity as its click listener, and the adapter calls back into
 * onItemSelected.
 */
package io.velbetia.worldsnookertour.ui.social_links

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import io.velbetia.worldsnookertour.App
import io.velbetia.worldsnookertour.data.models.gamechanger.SocialLink
import io.velbetia.worldsnookertour.databinding.FragmentSocialListBinding
import io.velbetia.worldsnookertour.ui.common.BaseActivity
import io.velbetia.worldsnookertour.utils.WebLinkManager

class SocialLinksActivity : BaseActivity(), SocialLinksAdapter.OnClickListener {

    companion object {
        private const val TAG = "SocialLinksActivity"
    }

    private lateinit var binding: FragmentSocialListBinding

    private var mAdapter: SocialLinksAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FragmentSocialListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbarBack.setOnClickListener {
            onBackPressed()
        }

        val socialLinks = getSocialLinks()
        // When the globals or its link list is null, no adapter is attached and the list stays
        // empty.
        socialLinks?.let {
            addDataToAdapter(it)
        }
    }

    private fun getSocialLinks(): List<SocialLink>? {
        // The !! throws if App.prefs has not been set before this activity starts.
        return App.prefs!!.globals?.socialMediaLinks
    }

    private fun addDataToAdapter(currentItems: List<SocialLink>) {
        mAdapter = SocialLinksAdapter(this, currentItems)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = mAdapter
    }

    /**
     * A null item or an item with a null link is ignored, so the tap does nothing.
     */
    override fun onItemSelected(socialLink: SocialLink?) {
        socialLink?.link?.let {
            WebLinkManager.openWebLink(this, it)
        }
    }
}
