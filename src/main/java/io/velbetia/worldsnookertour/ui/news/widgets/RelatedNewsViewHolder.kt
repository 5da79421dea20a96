/*
 * Shows a horizontal row of articles related to one news article. bind starts an asynchronous
 * search for the newest articles in the same category. When the response arrives, the article
 * itself is removed from the results and the rest are placed in a fresh NewsAdapter. Taps inside
 * the row come back through selectNewsArticle and are passed to the outer click callback.
 */
package io.velbetia.worldsnookertour.ui.news.widgets

import android.app.Activity
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.velbetia.worldsnookertour.data.models.gamechanger.news.News
import io.velbetia.worldsnookertour.data.models.gamechanger.news.NewsSearchV2Response
import io.velbetia.worldsnookertour.data.retrofit.RetrofitManager
import io.velbetia.worldsnookertour.data.retrofit.interfaces.GamechangerEndpoints
import io.velbetia.worldsnookertour.databinding.ItemNewsWidgetRelatedNewsBinding
import io.velbetia.worldsnookertour.ui.news.NewsAdapter
import io.velbetia.worldsnookertour.ui.news.NewsContentAdapter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RelatedNewsViewHolder(
    private val activity: Activity,
    private val binding: ItemNewsWidgetRelatedNewsBinding,
    private val callback: NewsContentAdapter.ClickListener
) : RecyclerView.ViewHolder(binding.root), NewsAdapter.ClickListener {

    fun bind(newsItem: News) {
        getRelatedNews(newsItem)
    }

    private fun getRelatedNews(newsItem: News) {
        Log.d(TAG, "getRelatedNews: ")
        // Without a category name no request is made and the row is left as it was.
        if (newsItem.postCategoryName != null) {
            val gcApi = RetrofitManager.getGamechangerAPI(activity, "news.cms.web.")!!
            val params: GamechangerEndpoints = gcApi.create(GamechangerEndpoints::class.java)
            // The leading slash is dropped from the category path, e.g. "/tour-news" becomes the
            // facet (postCategory:'tour-news').
            val facet = "(postCategory:'${newsItem.postCategory!!.removePrefix("/")}')"
            // Passes "1" and "10" plus a descending publishedDateTime sort, so the newest articles
            // come first.
            val test = params.getNewsSearchV2(
                "1",
                "10",
                facet,
                null,
                "publishedDateTime:desc"
            )
            test.enqueue(object : Callback<NewsSearchV2Response> {
                override fun onResponse(
                    call: Call<NewsSearchV2Response>,
                    response: Response<NewsSearchV2Response>
                ) {
                    Log.d(TAG, "onResponse: ${response.isSuccessful}")
                    if (response.body() != null) {
                        // The list is copied to a mutable one so the iterator below can remove
                        // entries; every entry with the same postID as the shown article is
                        // dropped, so the article never lists itself.
                        val results = response.body()!!.newsList.toMutableList()
                        val iter = results.iterator()
                        while (iter.hasNext()) {
                            val item = iter.next()
                            if (newsItem.postID.equals(item.postID)) {
                                // Remove the current element from the iterator and the list.
                                iter.remove()
                            }
                        }
                        displayResults(results)
                    }
                }
                // A failed request is only logged, and nothing is shown.
                override fun onFailure(call: retrofit2.Call<NewsSearchV2Response>, t: Throwable) {
                    Log.e(TAG, "onFailure: ")
                }
            })
        }
    }

    internal fun displayResults(newsItems: List<News>) {
        // An empty list leaves the container's visibility unchanged but still installs an empty
        // adapter.
        if (newsItems.isNotEmpty()) {
            binding.container.visibility = View.VISIBLE
        }
        val adapter = NewsAdapter(activity, true, this )
        for (news in newsItems) {
            Log.d(TAG, "add item: ")
            adapter.addNewsHorizontalSmall(news)
        }
        with(binding.recycler) {
            // The horizontal layout manager reports that it cannot scroll vertically, so this row
            // does not handle vertical gestures.
            layoutManager = object : LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        }
        binding.recycler.adapter = adapter
    }

    override fun selectNewsArticle(newsItem: News) {
        callback.selectNewsArticle(newsItem)
    }

    companion object {

        private const val TAG = "RelatedNewsViewHolder"

    }
}
