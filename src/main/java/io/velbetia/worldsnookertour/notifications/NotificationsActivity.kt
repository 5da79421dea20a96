package io.velbetia.worldsnookertour.notifications

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import io.velbetia.worldsnookertour.databinding.ActivityNotificationsBinding
import io.velbetia.worldsnookertour.databinding.ItemNotificationsTopicBinding
import io.velbetia.worldsnookertour.databinding.ItemNotificationsTopicCategoryBinding

/**
 * Lists the notification topic categories from the global variables, each with its switch and the
 * switches of its topics. A category without a topic list is a single topic, switched by the
 * category's own switch. Every switch goes through TopicsManager, which keeps the choice and
 * subscribes or unsubscribes the topic.
 */
class NotificationsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityNotificationsBinding
    private lateinit var topicsManager: TopicsManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbarBack.setOnClickListener { onBackPressed() }

        topicsManager = TopicsManager.getInstance(applicationContext)
        addTopicCategories()
    }

    private fun addTopicCategories() {
        topicsManager.getTopicCategories()?.forEach { category ->
            val categoryBinding = ItemNotificationsTopicCategoryBinding.inflate(layoutInflater, binding.notificationsContainer, true)
            categoryBinding.topicCategory = category

            if (category.topics != null) {
                val topicBindings = category.topics.map { topic ->
                    val topicBinding = ItemNotificationsTopicBinding.inflate(layoutInflater, categoryBinding.topicContainer, true)
                    topicBinding.topic = topic
                    topicBinding.topicSwitch.isChecked = topicsManager.getTopicSwitchState(topic.topic)
                    topicBinding.topicSwitch.setOnCheckedChangeListener { _, checked ->
                        topicsManager.handleTopicSwitch(topic.topic, checked)
                    }
                    topicBinding
                }

                val categoryOn = topicsManager.getCategorySwitchState(category)
                categoryBinding.topicSwitch.isChecked = categoryOn
                categoryBinding.topicContainer.visibility = if (categoryOn) View.VISIBLE else View.GONE
                categoryBinding.topicSwitch.setOnCheckedChangeListener { _, checked ->
                    topicsManager.handleCategorySwitch(category, checked)
                    // Switching a category off unsubscribes its topics, so their switches show
                    // the stored state again.
                    topicBindings.forEach {
                        it.topicSwitch.isChecked = topicsManager.getTopicSwitchState(it.topic?.topic)
                    }
                    categoryBinding.topicContainer.visibility = if (checked) View.VISIBLE else View.GONE
                }
            } else {
                categoryBinding.topicSwitch.isChecked = topicsManager.getTopicSwitchState(category.topic)
                categoryBinding.topicSwitch.setOnCheckedChangeListener { _, checked ->
                    topicsManager.handleTopicSwitch(category.topic, checked)
                }
            }
        }
    }
}
