/*
 * Shows an article by embedding a fragment from BridgeFragmentFactory in this fragment's layout
 * container, using the client id and header flag from its navigation arguments. The action bar is
 * shown in onStart and hidden again in onStop, so it is visible only while this screen is started.
 */
package com.cysanix.wst.presentation.features.article

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import args.ArticleArgs
import bridge.BridgeFragment
import bridgefactory.BridgeFragmentFactory
import com.cysanix.wst.R
import databinding.FragmentArticleBinding

class ArticleFragment : Fragment() {

    private lateinit var binding: FragmentArticleBinding
    private val args: ArticleArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_article,
            container,
            false
        )
        return binding.root
    }

    /**
     * The host is cast to AppCompatActivity, so hosting this fragment in any other activity throws
     * ClassCastException; onStop relies on the same cast.
     */
    override fun onStart() {
        super.onStart()
        (activity as AppCompatActivity).supportActionBar?.show()
    }

    override fun onStop() {
        super.onStop()
        (activity as AppCompatActivity).supportActionBar?.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A hideHeader of true selects HIDDEN mode and false selects HERO.
        val fragment = BridgeFragmentFactory.createFragment(
            args.clientId,
            getString(R.string.bridge_client_id),
            null,
            mode = if (args.hideHeader) BridgeFragment.Mode.HIDDEN else BridgeFragment.Mode.HERO
        )
        // The replace call means that when the view is recreated, the new child takes the place of
        // any child already in the container.
        childFragmentManager.beginTransaction().apply {
            replace(binding.fragmentContainer.id, fragment)
        }.commit()
    }
}
