/*
 * Builds an about screen of five cards and wires each card's click to a destination. Two cards
 * open in-app articles through the navigation graph using ids from string resources, two open
 * links from string resources in a Chrome custom tab, and one launches the open-source licence
 * list. The binding is inflated in onCreateView and must exist before onViewCreated attaches the
 * listeners.
 */
package com.cysanix.wst.presentation.features.about

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.cysanix.wst.R
import databinding.FragmentAboutOptionsBinding
import extensions.ChromeTabs
import article.ArticleDirections

class AboutOptionsFragment : AboutBaseFragment() {

    private lateinit var binding: FragmentAboutOptionsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_about_options, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cardWstInfo.setOnClickListener { view ->
            val articleId = resources.getString(R.string.about_article_id)
            // Both article cards navigate with the same action and differ only in the id resource
            // and the boolean, which is true here and false for account deletion.
            findNavController().navigate(ArticleDirections.actionToArticle(articleId, true))
        }

        binding.cardTermsConditions.setOnClickListener { view ->
            val uriString = resources.getString(R.string.link_terms_conditions)
            // The same primary colour is passed for both colour arguments, and the privacy policy
            // card does the same.
            ChromeTabs.launch(requireContext(), uriString, resources.getColor(R.color.colorPrimary), resources.getColor(R.color.colorPrimary))
        }

        binding.cardPrivacyPolicy.setOnClickListener { view ->
            val uriString = resources.getString(R.string.link_privacy_policy)
            ChromeTabs.launch(requireContext(), uriString, resources.getColor(R.color.colorPrimary), resources.getColor(R.color.colorPrimary))
        }

        binding.cardSoftwareLicence.setOnClickListener { view ->
            OssLicensesMenuActivity.setActivityTitle(getString(R.string.software_licence_title))
            startActivity(Intent(activity, OssLicensesMenuActivity::class.java))
        }

        binding.cardAccountDeletion.setOnClickListener { view ->
            val articleId = resources.getString(R.string.about_options_account_deletion_article_id)
            findNavController().navigate(ArticleDirections.actionToArticle(articleId, false))
        }
    }
}
