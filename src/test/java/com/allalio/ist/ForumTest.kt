/*
 * Tests the discussion screens: the topic list and its empty state, posting a topic, opening a
 * topic's comments and adding one, and how the list handles a reply without data or no network.
 * Methods run in name order because the server keeps what they post. a_ must see no topics, while
 * b_ and c_ add them. setUp starts the server, sets English messages and signs in Poster, who
 * later appears as the comment author. The topics helper waits for an adapter and lays the list
 * out so rows have view holders to click.
 */
package com.allalio.ist

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.allalio.ist.data.models.discussions.SubData
import com.allalio.ist.data.remote.DataRepository
import com.allalio.ist.stub.StubServer
import com.allalio.ist.ui.activities.AddTopicActivity
import com.allalio.ist.ui.activities.CommentsActivity
import com.allalio.ist.ui.activities.DiscussionActivity
import com.google.android.material.textfield.TextInputLayout
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The forum, adding a topic, and comments. The server stand-in starts with no
 * topics and only this class adds any, so the empty state is checked first.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class ForumTest {

    @Before
    fun setUp() {
        startServer()
        prefs().currentSelectedLanguage = "en"
        // Posting and commenting use this signed-in user; the name Poster is asserted as the
        // comment author in c_.
        signedInUser("Poster")
    }

    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun topics(forum: Activity): RecyclerView {
        val list = forum.findViewById<RecyclerView>(R.id.rvTopics)
        idleUntil { list.adapter != null }
        // RecyclerView creates view holders only during layout. Without a size,
        // findViewHolderForAdapterPosition returns null.
        list.layout(0, 0, 1000, 2000)
        return list
    }

    @Test
    fun a_forumShowsTheEmptyStateWithItsAddButton() {
        val forum = launch(DiscussionActivity::class.java)
        // With no topics the empty layout shows and the list layout is GONE.
        idleUntil { forum.findViewById<View>(R.id.layoutNoTopic).visibility == View.VISIBLE }
        assertEquals(View.GONE, forum.findViewById<View>(R.id.layoutTopics).visibility)
        forum.click(R.id.btnAddTopic)
        // Add topic is started for a result, which lets the forum reload when it comes back.
        assertEquals(AddTopicActivity::class.java.name, shadowOf(forum).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun b_addTopicChecksTheFieldsPostsItAndTheListReloads() {
        val forum = launch(DiscussionActivity::class.java)
        idleUntil { forum.findViewById<View>(R.id.layoutNoTopic).visibility == View.VISIBLE }
        forum.click(R.id.btnAddTopic)
        val request = shadowOf(forum).nextStartedActivityForResult

        // AddTopicActivity gets the exact intent the forum sent. Its result is then handed back to
        // the forum by hand.
        val add = launch(AddTopicActivity::class.java, request.intent)
        add.click(R.id.btnAddTopic)
        // An empty title is the first failure.
        assertEquals("Please enter the topic title", add.findViewById<TextInputLayout>(R.id.etTitleLayout).error.toString())
        add.findViewById<EditText>(R.id.etTitle).setText("Patience in the Quran")
        add.findViewById<EditText>(R.id.etDetails).setText("Verses that speak of patience.")
        add.click(R.id.btnAddTopic)
        idleUntil { add.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)

        // Handing RESULT_OK back to the forum makes it reload, which switches it from the empty
        // state to the list.
        shadowOf(forum).receiveResult(request.intent, Activity.RESULT_OK, Intent())
        idleUntil { forum.findViewById<View>(R.id.layoutTopics).visibility == View.VISIBLE }
        assertTrue("Patience in the Quran" in shownTexts(topics(forum)))
    }

    @Test
    fun c_commentsShowTheTopicAndANewCommentAppearsWhenTheListReloads() {
        // The topic is created through the repository with a Bearer header built from the stored
        // token. Position 0 is then expected to be this topic.
        await(DataRepository.getInstance().addTopic("Bearer " + prefs().fetchAuthToken(), "Night prayer", "On qiyam al-layl."))
        val forum = launch(DiscussionActivity::class.java)
        val list = topics(forum)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val request = shadowOf(forum).nextStartedActivityForResult

        val comments = launch(CommentsActivity::class.java, request.intent)
        assertEquals("Night prayer", comments.findViewById<TextView>(R.id.tvHeading).text.toString())
        assertEquals("On qiyam al-layl.", comments.findViewById<TextView>(R.id.tvDetails).text.toString())
        // A topic opened for the first time has no comments.
        assertEquals(0, comments.findViewById<RecyclerView>(R.id.rvComments).adapter!!.itemCount)
        comments.findViewById<EditText>(R.id.etComment).setText("May Allah accept it.")
        comments.click(R.id.btnAddComment)
        idleUntil { comments.isFinishing }

        // The reload sets a new adapter; the old one still holds the topic without its comment.
        val before = list.adapter
        shadowOf(forum).receiveResult(request.intent, Activity.RESULT_OK, Intent())
        // The reload is detected by a new adapter instance, because the row count alone does not
        // change.
        idleUntil { list.adapter !== before }
        topics(forum).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The topic reaches CommentsActivity as a serialized SubData extra. Reading it after the
        // reload shows the comment came back from the server with its author.
        val topic = shadowOf(forum).nextStartedActivityForResult.intent.getSerializableExtra(DiscussionActivity.TOPIC) as SubData
        assertEquals("Night prayer", topic.title)
        assertEquals("May Allah accept it.", topic.comments!!.single().body)
        assertEquals("Poster", topic.comments!!.single().userName)
    }

    @Test
    fun d_aSuccessWithoutAListShowsTheEmptyStateAndOfflineTheProgressCloses() {
        // Reflection reaches StubServer's private static server field, so its dispatcher can be
        // swapped.
        val server = StubServer::class.java.getDeclaredField("server").apply { isAccessible = true }.get(null) as MockWebServer
        val api = server.dispatcher
        // Only /api/discussions is answered with errorCode 0 and no list; every other path goes to
        // the saved dispatcher.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path == "/api/discussions") MockResponse().setBody("{\"errorCode\":0}") else api.dispatch(request)
        }
        try {
            val forum = launch(DiscussionActivity::class.java)
            idleUntil { forum.findViewById<View>(R.id.layoutNoTopic).visibility == View.VISIBLE }
        } finally {
            // Restored in finally, so a failed wait leaves no altered dispatcher for later tests.
            server.dispatcher = api
        }
        // No dialog may still be showing, so any progress dialog was dismissed on the empty-data
        // path too.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })

        // With no active network, the screen must show the connection message and leave no
        // progress dialog showing.
        shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java))
            .setActiveNetworkInfo(null)
        launch(DiscussionActivity::class.java)
        assertTrue("Please check your internet connection and try again." in dialogTexts())
        assertTrue(ShadowDialog.getShownDialogs().none { it is ProgressDialog && it.isShowing })
    }
}
