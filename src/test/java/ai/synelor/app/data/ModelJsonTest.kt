/*
 * Parses JSON with a plain Gson and checks the model classes. Snake_case server keys land in
 * camelCase fields, including preferred_language in language. The insight test shows that
 * synthesis fields take either an object or a string. A "Title: description" string is split at
 * its colon, a string without a colon stays whole as the title, and null parts become empty
 * strings. Any other primitive leaves the field null.
 */
package ai.synelor.app.data

import ai.synelor.app.data.model.ActiveConnectionsResponse
import ai.synelor.app.data.model.AdminUser
import ai.synelor.app.data.model.UserProfile
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ModelJsonTest {
    /**
     * Plain Gson with no naming policy, so the keys reach the fields only through the models' own
     * mappings.
     */
    private val gson = Gson()

    @Test
    fun snakeCaseKeysReachEveryAnnotationAlias() {
        val user = gson.fromJson(
            """{"id":"u1","username":"ann","account_tier":"pro","is_pro":true,"doc_count":2,
               "assessment_count":3,"chat_count":4,"turn_count":5,"last_login":99}""",
            AdminUser::class.java,
        )
        assertEquals("pro", user.accountTier)
        assertEquals(5, user.turnCount)
        // last_login arrives as a JSON number and is read into a Long.
        assertEquals(99L, user.lastLogin)
        val online = gson.fromJson("""{"online_count":2,"online_users":["a","b"]}""", ActiveConnectionsResponse::class.java)
        assertEquals(listOf("a", "b"), online.onlineUsers)
        val profile = gson.fromJson("""{"tier_source":"admin","preferred_language":"fr-CA"}""", UserProfile::class.java)
        assertEquals("admin", profile.tierSource)
        assertEquals("fr-CA", profile.language)
    }

    @Test
    fun insightFieldsReadObjectsAndTitledStringsAndRejectOtherPrimitives() {
        val profile = gson.fromJson(
            """{"synthesis":{"superpower":{"title":"Calm"},"blindspot":"Focus: listen more",
               "growth_focus":"patience","communication_dos":["ask"]}}""",
            UserProfile::class.java,
        )
        val synthesis = profile.synthesis!!
        assertEquals("Calm", synthesis.superpower!!.title)
        // An object without a description gives an empty string, not null.
        assertEquals("", synthesis.superpower!!.description)
        // "Focus: listen more" splits at the colon, and the space after it is trimmed from the
        // description.
        assertEquals("Focus", synthesis.blindspot!!.title)
        assertEquals("listen more", synthesis.blindspot!!.description)
        assertEquals("patience", synthesis.growthFocus)
        val untitled = gson.fromJson("""{"superpower":" no colon ","blindspot":7}""", ai.synelor.app.data.model.Synthesis::class.java)
        // Without a colon the whole string, its spaces kept, becomes the title.
        assertEquals(" no colon ", untitled.superpower!!.title)
        // A number is neither an object nor a string, so the field is left null.
        assertNull(untitled.blindspot)
        val nulls = gson.fromJson("""{"superpower":{"title":null,"description":null}}""", ai.synelor.app.data.model.Synthesis::class.java)
        // Explicit JSON nulls are turned into empty strings as well.
        assertEquals("", nulls.superpower!!.title)
        assertEquals("", nulls.superpower!!.description)
    }
}
