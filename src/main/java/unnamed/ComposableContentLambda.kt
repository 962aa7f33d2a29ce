/*
 * Draws one small, fixed piece of UI, such as a translated label, an icon, a top bar or a short
 * message column, picked by the byte given at construction. When combine runs inside a
 * composition, it maps that byte to one private composable and emits only that one. Every visible
 * string and icon description is fetched through localeManager.t by key at draw time, and colours
 * and type styles come from Theme. Three vector icons are built in code on first use and kept in
 * companion fields shared by all instances; the others come from ChatIcons or JournalIcons.
 */
package unnamed

import ai.synelor.app.data.locale.LocaleManager
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Both constructor values are fixed for the life of an instance, so one instance always draws the
 * same piece; a caller wanting a different piece needs another instance with another variant.
 */
internal class ComposableContentLambda(
    private val localeManager: LocaleManager,
    private val variant: Byte,
) : Combiner {
    /**
     * The first and second arguments are never read; the output depends only on variant, and the
     * composable is emitted into the caller's composition as a side effect rather than returned.
     */
    @Composable
    override fun combine(
        first: Any,
        second: Any?,
    ): Any {
        // The byte is widened to Int, so the range is -128..127, but only 0..28 have their own
        // branch. Any other value, negatives included, falls to the else branch and draws
        // SelectAllIcon; for example variant 29 or -1 both give that icon.
        when (variant.toInt()) {
            0 -> AddNewContactIcon()
            1 -> AddNewContactText()
            2 -> NamePlaceholderText()
            3 -> NavInsightsText()
            4 -> InsightsTopBar()
            5 -> InsightsNoDataColumn()
            6 -> UnderStuffedColumn()
            7 -> EditIcon()
            8 -> DeleteIcon()
            9 -> JournalTitleRow()
            10 -> JournalPlaceholderText()
            11 -> JournalExportText()
            12 -> JournalExportIcon()
            13 -> JournalAnswerPlaceholderText()
            14 -> CommitmentsTextLabelText()
            15 -> CommitmentsWhoLabelText()
            16 -> TwoFactorVerifyText()
            17 -> EmailOrUsernameText()
            18 -> CommitmentsKeepIcon()
            19 -> OptionalCommentText()
            20 -> CopyIcon()
            21 -> RegenerateIcon()
            22 -> ListenIcon()
            23 -> FirstNameText()
            24 -> PasswordPrivacyHintText()
            25 -> RenameTitleText()
            26 -> EnterTitleText()
            27 -> DeleteTitleText()
            28 -> NewConversationIcon()
            else -> SelectAllIcon()
        }
        // Unit is returned only because the signature demands Any; callers get nothing useful
        // back, since all output went into the composition.
        return Unit
    }

    companion object Companion {
        // Vector icons are built on first use and reused afterwards.
        private var volumeUpIcon: ImageVector? = null
        /**
         * Filled only by RegenerateIcon. Because it is a plain companion var and not Compose
         * state, setting it causes no recomposition, and every instance in the process sees the
         * same built vector.
         */
        private var refreshIcon: ImageVector? = null
        /**
         * Filled only by SelectAllIcon, the else branch of combine, on its first draw, and reused
         * by every instance afterwards.
         */
        private var selectAllIcon: ImageVector? = null
    }

    /**
     * On the first call the elvis falls through to the builder, and also() stores the result in
     * volumeUpIcon so later calls skip the build. autoMirror = true lets the vector be flipped
     * when the layout direction is right-to-left. It is drawn at 14 dp with the content colour at
     * half alpha.
     */
    @Composable
    private fun ListenIcon() {
        Icon(
            imageVector =
                volumeUpIcon ?: ImageVector
                    .Builder(
                        name = "AutoMirrored.Filled.VolumeUp",
                        defaultWidth = 24.0f.dp,
                        defaultHeight = 24.0f.dp,
                        viewportWidth = 24.0f,
                        viewportHeight = 24.0f,
                        autoMirror = true,
                    ).apply {
                        // The black fill only marks which pixels are covered; the tint passed to
                        // Icon sets the colour actually shown.
                        path(fill = SolidColor(Color.Black)) {
                            // The first subpath is a closed polygon: (3,9) down 6 to (3,15), right
                            // 4 to (7,15), relative (5,5) to (12,20), then (12,4), (7,9) and back
                            // to (3,9).
                            moveTo(x = 3.0f, y = 9.0f)
                            verticalLineToRelative(dy = 6.0f)
                            horizontalLineToRelative(dx = 4.0f)
                            lineToRelative(dx = 5.0f, dy = 5.0f)
                            lineTo(x = 12.0f, y = 4.0f)
                            lineTo(x = 7.0f, y = 9.0f)
                            lineTo(x = 3.0f, y = 9.0f)
                            close()
                            // The second subpath is a small arc. It curves from (16.5,12) by
                            // (-2.5,-4.03) to (14,7.97), goes down 8.05 to (14,16.02), then curves
                            // by (2.5,-4.02) back to (16.5,12.0), so close() adds no extra edge.
                            moveTo(x = 16.5f, y = 12.0f)
                            curveToRelative(
                                dx1 = 0.0f,
                                dy1 = -1.77f,
                                dx2 = -1.02f,
                                dy2 = -3.29f,
                                dx3 = -2.5f,
                                dy3 = -4.03f,
                            )
                            verticalLineToRelative(dy = 8.05f)
                            curveToRelative(
                                dx1 = 1.48f,
                                dy1 = -0.73f,
                                dx2 = 2.5f,
                                dy2 = -2.25f,
                                dx3 = 2.5f,
                                dy3 = -4.02f,
                            )
                            close()
                            // The third subpath is an outer arc. It runs (14,3.23) down to
                            // (14,5.29), curves to (19,12.0), reflects to (14,18.71), drops to
                            // (14,20.77), curves out to (21,12.0) and reflects back to (14,3.23).
                            moveTo(x = 14.0f, y = 3.23f)
                            verticalLineToRelative(dy = 2.06f)
                            curveToRelative(
                                dx1 = 2.89f,
                                dy1 = 0.86f,
                                dx2 = 5.0f,
                                dy2 = 3.54f,
                                dx3 = 5.0f,
                                dy3 = 6.71f,
                            )
                            // A reflective curve takes its first control point as the mirror of
                            // the previous curve's second control point, so the two halves join
                            // smoothly without repeating that point.
                            reflectiveCurveToRelative(dx1 = -2.11f, dy1 = 5.85f, dx2 = -5.0f, dy2 = 6.71f)
                            verticalLineToRelative(dy = 2.06f)
                            curveToRelative(
                                dx1 = 4.01f,
                                dy1 = -0.91f,
                                dx2 = 7.0f,
                                dy2 = -4.49f,
                                dx3 = 7.0f,
                                dy3 = -8.77f,
                            )
                            reflectiveCurveToRelative(dx1 = -2.99f, dy1 = -7.86f, dx2 = -7.0f, dy2 = -8.77f)
                            close()
                        }
                    }.build()
                    .also { volumeUpIcon = it },
            contentDescription = localeManager.t("chat.actions.listen"),
            modifier = Modifier.size(14.dp),
            tint = Theme.colors.content.copy(alpha = 0.5f),
        )
    }

    /**
     * Like the other text-only helpers, this passes the translated string to Text with default
     * styling; the key is looked up again each time the function runs.
     */
    @Composable
    private fun RenameTitleText() {
        Text(text = localeManager.t("mobile.session.renameConversation"))
    }

    @Composable
    private fun DeleteTitleText() {
        Text(text = localeManager.t("mobile.session.deleteTitle"))
    }

    @Composable
    private fun EnterTitleText() {
        Text(text = localeManager.t("mobile.session.enterNewTitle"))
    }

    /**
     * Uses the same ChatIcons.add() image as AddNewContactIcon; only the accessibility description
     * differs between variants 28 and 0.
     */
    @Composable
    private fun NewConversationIcon() {
        Icon(
            imageVector = ChatIcons.add(),
            contentDescription = localeManager.t("mobile.session.newConversation"),
        )
    }

    @Composable
    private fun AddNewContactIcon() {
        Icon(
            imageVector = ChatIcons.add(),
            contentDescription = localeManager.t("contacts.addNew"),
        )
    }

    /**
     * Shares the "contacts.addNew" key with AddNewContactIcon's description, so one translation
     * change affects both variant 0 and variant 1.
     */
    @Composable
    private fun AddNewContactText() {
        Text(text = localeManager.t("contacts.addNew"))
    }

    @Composable
    private fun NamePlaceholderText() {
        Text(text = localeManager.t("contacts.namePlaceholder"))
    }

    /**
     * InsightsTopBar also uses this function as its title, so a change to its text or titleLarge
     * style shows up in both variant 3 and variant 4.
     */
    @Composable
    private fun NavInsightsText() {
        Text(
            text = localeManager.t("nav.insights"),
            style = Theme.typography.titleLarge,
        )
    }

    /**
     * The opt-in is needed because TopAppBar is marked experimental in Material3. Only the
     * container and title colours are overridden here; the other bar colours keep
     * TopAppBarDefaults values.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun InsightsTopBar() {
        TopAppBar(
            title = { NavInsightsText() },
            colors =
                TopAppBarDefaults.topAppBarColors(
                    containerColor = Theme.colors.background,
                    titleContentColor = Theme.colors.onBackground,
                ),
        )
    }

    /**
     * The column is padded 24 dp and centres both lines: a titleSmall heading, then a bodyMedium
     * hint at 70% alpha, so the hint reads as secondary.
     */
    @Composable
    private fun InsightsNoDataColumn() {
        Column(
            modifier = Modifier.padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = localeManager.t("insights.noData"),
                color = Theme.colors.content,
                style = Theme.typography.titleSmall,
            )
            // The 8 dp spacer is the only gap between the two texts; Column adds no spacing of its
            // own here.
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = localeManager.t("insights.noDataHint"),
                color = Theme.colors.content.copy(alpha = 0.7f),
                style = Theme.typography.bodyMedium,
            )
        }
    }

    /**
     * The heading colour is a fixed literal, not a Theme value, so it stays the same whatever
     * theme is active. The body below does use Theme.colors.content.
     */
    @Composable
    private fun UnderStuffedColumn() {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = localeManager.t("profile.maturity.underStuffed"),
                color = Color(0xFFF59E0B),
                fontWeight = FontWeight.Medium,
                style = Theme.typography.titleSmall,
            )
            // The gap here is 4 dp, half of the one in InsightsNoDataColumn, matching the smaller
            // bodySmall text under it.
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = localeManager.t("profile.maturity.underStuffedDesc"),
                color = Theme.colors.content,
                style = Theme.typography.bodySmall,
            )
        }
    }

    /**
     * EditIcon and DeleteIcon are both 16 dp; edit uses the plain content colour, while delete
     * uses the theme's error colour at 70% alpha.
     */
    @Composable
    private fun EditIcon() {
        Icon(
            imageVector = ChatIcons.edit(),
            contentDescription = localeManager.t("common.edit"),
            modifier = Modifier.size(16.dp),
            tint = Theme.colors.content,
        )
    }

    @Composable
    private fun DeleteIcon() {
        Icon(
            imageVector = ChatIcons.delete(),
            contentDescription = localeManager.t("common.delete"),
            modifier = Modifier.size(16.dp),
            tint = Theme.colors.error.copy(alpha = 0.7f),
        )
    }

    /**
     * A row of book icon, an 8 dp gap and the titleLarge journal title, centred on the vertical
     * axis.
     */
    @Composable
    private fun JournalTitleRow() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The null contentDescription marks the book as decorative, so accessibility services
            // announce only the title text next to it.
            Icon(
                imageVector = JournalIcons.book(),
                contentDescription = null,
                tint = Theme.colors.primary,
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = localeManager.t("journal.title"),
                style = Theme.typography.titleLarge,
            )
        }
    }

    @Composable
    private fun JournalPlaceholderText() {
        Text(text = localeManager.t("journal.placeholder"))
    }

    @Composable
    private fun JournalExportText() {
        Text(text = localeManager.t("journal.export"))
    }

    /**
     * Uses the same "journal.export" key as JournalExportText, so the icon's spoken description
     * and the visible label always match.
     */
    @Composable
    private fun JournalExportIcon() {
        Icon(
            imageVector = ChatIcons.download(),
            contentDescription = localeManager.t("journal.export"),
            tint = Theme.colors.content,
        )
    }

    @Composable
    private fun JournalAnswerPlaceholderText() {
        Text(text = localeManager.t("journal.answerPlaceholder"))
    }

    @Composable
    private fun CommitmentsTextLabelText() {
        Text(text = localeManager.t("commitments.textLabel"))
    }

    @Composable
    private fun CommitmentsWhoLabelText() {
        Text(text = localeManager.t("commitments.whoLabel"))
    }

    @Composable
    private fun TwoFactorVerifyText() {
        Text(text = localeManager.t("login.twoFactorVerify"))
    }

    @Composable
    private fun EmailOrUsernameText() {
        Text(text = localeManager.t("login.emailOrUsername"))
    }

    /**
     * CommitmentsKeepIcon, CopyIcon, ListenIcon and RegenerateIcon all use the same 14 dp size and
     * half-alpha content tint, so changing one without the others makes them look uneven.
     */
    @Composable
    private fun CommitmentsKeepIcon() {
        Icon(
            imageVector = ChatIcons.keep(),
            contentDescription = localeManager.t("commitments.keep"),
            modifier = Modifier.size(14.dp),
            tint = Theme.colors.content.copy(alpha = 0.5f),
        )
    }

    @Composable
    private fun OptionalCommentText() {
        Text(text = localeManager.t("chat.actions.optionalComment"))
    }

    @Composable
    private fun CopyIcon() {
        Icon(
            imageVector = ChatIcons.copy(),
            contentDescription = localeManager.t("chat.actions.copy"),
            modifier = Modifier.size(14.dp),
            tint = Theme.colors.content.copy(alpha = 0.5f),
        )
    }

    /**
     * Built and cached the same way as ListenIcon, but kept in refreshIcon. Without autoMirror it
     * is not flipped in right-to-left layouts.
     */
    @Composable
    private fun RegenerateIcon() {
        Icon(
            imageVector =
                refreshIcon ?: run {
                    ImageVector
                        .Builder(
                            name = "Filled.Refresh",
                            defaultWidth = 24.0f.dp,
                            defaultHeight = 24.0f.dp,
                            viewportWidth = 24.0f,
                            viewportHeight = 24.0f,
                        ).apply {
                            path(
                                fill =
                                    SolidColor(Color.Black),
                            ) {
                                // The path starts at (17.65,6.35) and curves in absolute
                                // coordinates to (12,4), the top of the circle.
                                moveTo(17.65f, 6.35f)
                                curveTo(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f)
                                // The outer ring in relative steps: to (4.01,12.0), reflected to
                                // (12.0,20.0), then curved by (7.73,-6) to (19.73,14.0).
                                curveToRelative(
                                    dx1 = -4.42f,
                                    dy1 = 0.0f,
                                    dx2 = -7.99f,
                                    dy2 = 3.58f,
                                    dx3 = -7.99f,
                                    dy3 = 8.0f,
                                )
                                reflectiveCurveToRelative(
                                    dx1 = 3.57f,
                                    dy1 = 8.0f,
                                    dx2 = 7.99f,
                                    dy2 = 8.0f,
                                )
                                curveToRelative(
                                    dx1 = 3.73f,
                                    dy1 = 0.0f,
                                    dx2 = 6.84f,
                                    dy2 = -2.55f,
                                    dx3 = 7.73f,
                                    dy3 = -6.0f,
                                )
                                // Moving left 2.08 gives (17.65,14.0), where the inner edge
                                // begins; that edge then runs back through (12,18), (6,12), (12,6)
                                // and (16.22,7.78).
                                horizontalLineToRelative(dx = -2.08f)
                                curveToRelative(
                                    dx1 = -0.82f,
                                    dy1 = 2.33f,
                                    dx2 = -3.04f,
                                    dy2 = 4.0f,
                                    dx3 = -5.65f,
                                    dy3 = 4.0f,
                                )
                                curveToRelative(
                                    dx1 = -3.31f,
                                    dy1 = 0.0f,
                                    dx2 = -6.0f,
                                    dy2 = -2.69f,
                                    dx3 = -6.0f,
                                    dy3 = -6.0f,
                                )
                                reflectiveCurveToRelative(
                                    dx1 = 2.69f,
                                    dy1 = -6.0f,
                                    dx2 = 6.0f,
                                    dy2 = -6.0f,
                                )
                                curveToRelative(
                                    dx1 = 1.66f,
                                    dy1 = 0.0f,
                                    dx2 = 3.14f,
                                    dy2 = 0.69f,
                                    dx3 = 4.22f,
                                    dy3 = 1.78f,
                                )
                                // The arrowhead is drawn in absolute coordinates: (13,11) right 7
                                // to (20,11), up to (20,4), then by (-2.35,2.35) to (17.65,6.35),
                                // the start point, so close() meets it exactly.
                                lineTo(x = 13.0f, y = 11.0f)
                                horizontalLineToRelative(
                                    dx = 7.0f,
                                )
                                verticalLineTo(y = 4.0f)
                                lineToRelative(dx = -2.35f, dy = 2.35f)
                                close()
                            }
                        }.build()
                        .also { refreshIcon = it }
                },
            contentDescription = localeManager.t("chat.actions.regenerate"),
            modifier = Modifier.size(14.dp),
            tint = Theme.colors.content.copy(alpha = 0.5f),
        )
    }

    /**
     * Both login helpers are unstyled Text calls; unlike the chat and journal items, their keys
     * come from the login namespace.
     */
    @Composable
    private fun FirstNameText() {
        Text(text = localeManager.t("login.firstName"))
    }

    @Composable
    private fun PasswordPrivacyHintText() {
        Text(text = localeManager.t("login.passwordPrivacyHint"))
    }

    /**
     * This is the fallback for any variant outside 0..28. No modifier or tint is given, so Icon's
     * default size and colour apply, unlike the other built icons. The vector is cached in
     * selectAllIcon after its first build.
     */
    @Composable
    private fun SelectAllIcon() {
        Icon(
            imageVector =
                selectAllIcon ?: run {
                    ImageVector
                        .Builder(
                            name = "Filled.SelectAll",
                            defaultWidth = 24.0f.dp,
                            defaultHeight = 24.0f.dp,
                            viewportWidth = 24.0f,
                            viewportHeight = 24.0f,
                        ).apply {
                            // The top-left corner piece: (3,5) right to (5,5), up to (5,3), then a
                            // curve by (-2,2) back to (3,5), which rounds the outer corner.
                            path(fill = SolidColor(Color.Black)) {
                                moveTo(x = 3.0f, y = 5.0f)
                                horizontalLineToRelative(dx = 2.0f)
                                lineTo(x = 5.0f, y = 3.0f)
                                curveToRelative(
                                    dx1 = -1.1f,
                                    dy1 = 0.0f,
                                    dx2 = -2.0f,
                                    dy2 = 0.9f,
                                    dx3 = -2.0f,
                                    dy3 = 2.0f,
                                )
                                close()
                                // Most of the following subpaths trace 2-by-2 squares along the
                                // border; this one runs (3,13) to (5,13), up to (5,11), left to
                                // (3,11) and down to (3,13).
                                moveTo(x = 3.0f, y = 13.0f)
                                horizontalLineToRelative(dx = 2.0f)
                                verticalLineToRelative(dy = -2.0f)
                                lineTo(x = 3.0f, y = 11.0f)
                                verticalLineToRelative(dy = 2.0f)
                                close()
                                moveTo(x = 7.0f, y = 21.0f)
                                horizontalLineToRelative(dx = 2.0f)
                                verticalLineToRelative(dy = -2.0f)
                                lineTo(x = 7.0f, y = 19.0f)
                                verticalLineToRelative(dy = 2.0f)
                                close()
                                moveTo(x = 3.0f, y = 9.0f)
                                horizontalLineToRelative(dx = 2.0f)
                                lineTo(x = 5.0f, y = 7.0f)
                                lineTo(x = 3.0f, y = 7.0f)
                                verticalLineToRelative(dy = 2.0f)
                                close()
                                moveTo(x = 13.0f, y = 3.0f)
                                horizontalLineToRelative(dx = -2.0f)
                                verticalLineToRelative(dy = 2.0f)
                                horizontalLineToRelative(dx = 2.0f)
                                lineTo(x = 13.0f, y = 3.0f)
                                close()
                                // The top-right corner: (19,3) down to (19,5), right to (21,5),
                                // then curving back to (19,3). The pieces at (5,21) and (19,21)
                                // round the other two corners the same way.
                                moveTo(x = 19.0f, y = 3.0f)
                                verticalLineToRelative(dy = 2.0f)
                                horizontalLineToRelative(dx = 2.0f)
                                curveToRelative(
                                    dx1 = 0.0f,
                                    dy1 = -1.1f,
                                    dx2 = -0.9f,
                                    dy2 = -2.0f,
                                    dx3 = -2.0f,
                                    dy3 = -2.0f,
                                )
                                close()
                                moveTo(x = 5.0f, y = 21.0f)
                                verticalLineToRelative(dy = -2.0f)
                                lineTo(x = 3.0f, y = 19.0f)
                                curveToRelative(
                                    dx1 = 0.0f,
                                    dy1 = 1.1f,
                                    dx2 = 0.9f,
                                    dy2 = 2.0f,
                                    dx3 = 2.0f,
                                    dy3 = 2.0f,
                                )
                                close()
                                moveTo(x = 3.0f, y = 17.0f)
                                horizontalLineToRelative(dx = 2.0f)
                                verticalLineToRelative(dy = -2.0f)
                                lineTo(x = 3.0f, y = 15.0f)
                                verticalLineToRelative(dy = 2.0f)
                                close()
                                moveTo(x = 9.0f, y = 3.0f)
                                lineTo(x = 7.0f, y = 3.0f)
                                verticalLineToRelative(dy = 2.0f)
                                horizontalLineToRelative(dx = 2.0f)
                                lineTo(x = 9.0f, y = 3.0f)
                                close()
                                moveTo(x = 11.0f, y = 21.0f)
                                horizontalLineToRelative(dx = 2.0f)
                                verticalLineToRelative(dy = -2.0f)
                                horizontalLineToRelative(dx = -2.0f)
                                verticalLineToRelative(dy = 2.0f)
                                close()
                                moveTo(x = 19.0f, y = 13.0f)
                                horizontalLineToRelative(dx = 2.0f)
                                verticalLineToRelative(dy = -2.0f)
                                horizontalLineToRelative(dx = -2.0f)
                                verticalLineToRelative(dy = 2.0f)
                                close()
                                moveTo(x = 19.0f, y = 21.0f)
                                curveToRelative(
                                    dx1 = 1.1f,
                                    dy1 = 0.0f,
                                    dx2 = 2.0f,
                                    dy2 = -0.9f,
                                    dx3 = 2.0f,
                                    dy3 = -2.0f,
                                )
                                horizontalLineToRelative(dx = -2.0f)
                                verticalLineToRelative(dy = 2.0f)
                                close()
                                moveTo(x = 19.0f, y = 9.0f)
                                horizontalLineToRelative(dx = 2.0f)
                                lineTo(x = 21.0f, y = 7.0f)
                                horizontalLineToRelative(dx = -2.0f)
                                verticalLineToRelative(dy = 2.0f)
                                close()
                                moveTo(x = 19.0f, y = 17.0f)
                                horizontalLineToRelative(dx = 2.0f)
                                verticalLineToRelative(dy = -2.0f)
                                horizontalLineToRelative(dx = -2.0f)
                                verticalLineToRelative(dy = 2.0f)
                                close()
                                moveTo(x = 15.0f, y = 21.0f)
                                horizontalLineToRelative(dx = 2.0f)
                                verticalLineToRelative(dy = -2.0f)
                                horizontalLineToRelative(dx = -2.0f)
                                verticalLineToRelative(dy = 2.0f)
                                close()
                                moveTo(x = 15.0f, y = 5.0f)
                                horizontalLineToRelative(dx = 2.0f)
                                lineTo(x = 17.0f, y = 3.0f)
                                horizontalLineToRelative(dx = -2.0f)
                                verticalLineToRelative(dy = 2.0f)
                                close()
                                // The 10-by-10 centre square runs from (7,17) right to (17,17), up
                                // to (17,7), left to (7,7) and down again.
                                moveTo(x = 7.0f, y = 17.0f)
                                horizontalLineToRelative(dx = 10.0f)
                                lineTo(x = 17.0f, y = 7.0f)
                                lineTo(x = 7.0f, y = 7.0f)
                                verticalLineToRelative(dy = 10.0f)
                                close()
                                // The 6-by-6 square runs right, down, left and up, the opposite
                                // direction to the square above. Under the path's default nonzero
                                // fill, the middle is therefore left empty and only a ring is
                                // painted.
                                moveTo(x = 9.0f, y = 9.0f)
                                horizontalLineToRelative(dx = 6.0f)
                                verticalLineToRelative(dy = 6.0f)
                                lineTo(x = 9.0f, y = 15.0f)
                                lineTo(x = 9.0f, y = 9.0f)
                                close()
                            }
                        }.build()
                        .also { selectAllIcon = it }
                },
            contentDescription = localeManager.t("chat.selectAll"),
        )
    }
}
