/*
 * Renders one admin user as an expandable card inside a composition: a clickable, padded column
 * holds a header row and, below it, an animated section that is visible while expanded is true.
 * The header row nests a weighted details column (a name row with a colored badge, activity counts
 * and an optional last-login line) beside an expand or collapse icon. A click anywhere on the
 * column runs a remembered ToggleHandler built on the shared expanded state, and the icon, its
 * description and the lower section all read that same state. Each layout node opened here is
 * closed by a matching composer.end(true) in reverse order, innermost first.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ai.synelor.app.data.model.AdminUser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Composable body that takes the composer and the changed-flags int; everything it shows comes
 * from the fields captured at construction.
 */
public final class AdminUserCard implements Function2 {
    /**
     * Shared expanded state: the icon and the animated section read it, and the remembered click
     * handler is built on it.
     */
    public final MutableBooleanState expanded;
    public final AdminUser user;
    /**
     * Badge color as a packed long; BadgeContent gets the full value and the badge background uses
     * it at 15% alpha.
     */
    public final long badgeColor;
    /**
     * This callback and the two below go unchanged to UserDetailsContent for the expanded section.
     */
    public final ValueCallback onChange;
    public final ComposeLambda onResetPassword;
    public final ComposeLambda onToggleLock;

    public AdminUserCard(MutableBooleanState expanded, AdminUser user, long badgeColor, ValueCallback onChange,
            ComposeLambda onResetPassword, ComposeLambda onToggleLock) {
        this.expanded = expanded;
        this.user = user;
        this.badgeColor = badgeColor;
        this.onChange = onChange;
        this.onResetPassword = onResetPassword;
        this.onToggleLock = onToggleLock;
    }

    @Override
    public final Object invoke(Object obj, Object p1) {
        ComposerImpl composer = (ComposerImpl) obj;
        int intValue = (Integer) p1;
        // The card is emitted only when this check on the changed bits passes; otherwise
        // skipToGroupEnd keeps the earlier output.
        if (composer.O(intValue & 1, (intValue & 3) != 2)) {
            // The handler is created only while the slot still holds the empty marker, on first
            // composition, and reused afterwards, so the click modifier gets the same instance
            // each time.
            Object remembered = composer.rememberedValue();
            EmptyValue empty = EmptyState.EMPTY;
            if (remembered == empty) {
                remembered = new ToggleHandler(this.expanded, (byte) 4);
                composer.updateRememberedValue(remembered);
            }
            ComposeLambda onClick = (ComposeLambda) remembered;
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            // Clickable is applied before padding, so the 16 dp inset lies inside the touch area.
            ModifierChain padded = PaddingModifiers.padding(ClickModifiers.clickable(modifier, false, null, onClick, 15), 16.0F);
            HorizontalAlignment start = ComposeDefaults.start;
            VerticalArrangement top = Arrangements.top;
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0);
            // Values gathered before the node starts are written into it right after createNode or
            // useNode; this sequence of measure policy, locals, key hash and modifier repeats for
            // every nested row and column below.
            int keyHash = Long.hashCode(composer.U);
            LocalValueMap locals = composer.l();
            ModifierChain columnModifier = UiFunctions.materialize(composer, padded);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = NodeConstructors.layoutNode;
            // Inserting creates a new layout node; on recomposition the existing node is reused.
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater setMeasurePolicy = ComposeDefaults.setMeasurePolicy;
            NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
            NodeUpdater setLocalMap = ComposeDefaults.setLocalMap;
            NodeUpdates.set(setLocalMap, composer, locals);
            Integer keyHashValue = keyHash;
            NodeUpdater setCompositeKeyHash = ComposeDefaults.setCompositeKeyHash;
            NodeUpdates.set(setCompositeKeyHash, composer, keyHashValue);
            NodeUpdates.syncKeyHash(composer);
            NodeUpdater setModifier = ComposeDefaults.setModifier;
            NodeUpdates.set(setModifier, composer, columnModifier);
            ModifierChain fullWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            VerticalAlignment centerVertically = ComposeDefaults.centerVertically;
            // Header row places its two children with spaceBetween and centers them vertically.
            RowMeasurePolicy headerPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spaceBetween, centerVertically, composer, 54);
            int headerKeyHash = Long.hashCode(composer.U);
            LocalValueMap headerLocals = composer.l();
            ModifierChain headerModifier = UiFunctions.materialize(composer, fullWidth);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer, headerPolicy);
            NodeUpdates.set(setLocalMap, composer, headerLocals);
            KeyHashes.update(headerKeyHash, composer, setCompositeKeyHash, composer);
            NodeUpdates.set(setModifier, composer, headerModifier);
            // Weight 1 with fill true lets the details column take the row width the icon leaves
            // free.
            WeightModifier weight = new WeightModifier(1.0F, true);
            ColumnMeasurePolicy detailsPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0);
            int detailsKeyHash = Long.hashCode(composer.U);
            LocalValueMap detailsLocals = composer.l();
            ModifierChain detailsModifier = UiFunctions.materialize(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer, detailsPolicy);
            NodeUpdates.set(setLocalMap, composer, detailsLocals);
            KeyHashes.update(detailsKeyHash, composer, setCompositeKeyHash, composer);
            NodeUpdates.set(setModifier, composer, detailsModifier);
            // Name row: username, an 8 dp spacer, then the badge surface.
            RowMeasurePolicy nameRowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48);
            int nameRowKeyHash = Long.hashCode(composer.U);
            LocalValueMap nameRowLocals = composer.l();
            ModifierChain nameRowModifier = UiFunctions.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer, nameRowPolicy);
            NodeUpdates.set(setLocalMap, composer, nameRowLocals);
            KeyHashes.update(nameRowKeyHash, composer, setCompositeKeyHash, composer);
            NodeUpdates.set(setModifier, composer, nameRowModifier);
            AdminUser user = this.user;
            String username = user.getUsername();
            TextStyle titleStyle = Theme.typography(composer).titleStyle;
            TextComponent.text(username, null, Theme.colors(composer).primaryText, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 0,
                    0, 131066);
            SpacerComponent.spacer(composer, SizeModifiers.width(8.0F));
            ShapeStyle smallShape = Theme.shapes(composer).small;
            // The badge background is badgeColor at 15% alpha; the remembered BadgeContent draws
            // the user's badge inside it.
            SurfaceComponent.surface(null, smallShape, ColorUtils.withAlpha(0.15F, badgeColor), 0L, 0.0F, 0.0F, null,
                    ComposableLambdas.remember(2451039, new BadgeContent(user, badgeColor, (byte) 1), composer), composer,
                    12582912, 121);
            // Closes the name row node.
            composer.end(true);
            SpacerComponent.spacer(composer, SizeModifiers.height(modifier, 4.0F));
            // Counts of 3, 12 and 0 give "3 chats / 12 turns / 0 docs".
            String stats = user.getChatCount() + " chats / " + user.getTurnCount() + " turns / " + user.getDocCount()
                    + " docs";
            TextStyle smallStyle = Theme.typography(composer).smallStyle;
            TextComponent.text(stats, null, Theme.colors(composer).secondaryText, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, smallStyle, composer, 0, 0,
                    131066);
            // A null, zero or negative last login shows no line; both branches open a replace
            // group, so the group structure is the same either way.
            if (user.getLastLogin() != null && user.getLastLogin() > 0L) {
                composer.startReplaceGroup(-1220479043);
                long lastLogin = user.getLastLogin();
                String formatted;
                // Multiplying by 1000 gives the milliseconds Date expects, so 90 becomes 90000 ms,
                // 1 min 30 s after the epoch; any exception while formatting falls back to
                // "Unknown".
                try {
                    // Last login is stored in seconds since the epoch
                    formatted = new SimpleDateFormat("d MMM yyyy HH:mm", Locale.getDefault())
                            .format(new Date(lastLogin * 1000L));
                } catch (Exception e) {
                    formatted = "Unknown";
                }
                String lastLoginText = "Last login: ".concat(formatted);
                TextStyle lastLoginStyle = Theme.typography(composer).smallStyle;
                TextComponent.text(lastLoginText, null, Theme.colors(composer).secondaryText, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, lastLoginStyle, composer, 0, 0,
                        131066);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1220206398);
                composer.end(false);
            }
            // Closes the details column; the icon below becomes the header row's second child.
            composer.end(true);
            // Expanded shows the collapse arrow described as "Collapse"; collapsed shows the
            // expand arrow described as "Expand".
            IconComponent.icon(((Boolean) this.expanded.getValue()).booleanValue() ? ExpandLessIcon.get() : ExpandMoreIcon.get(),
                    ((Boolean) this.expanded.getValue()).booleanValue() ? "Collapse" : "Expand", null, Theme.colors(composer).secondaryText, composer, 0, 4);
            // Closes the header row.
            composer.end(true);
            // The details section animates in and out as expanded changes; its content receives
            // the user and all three callbacks.
            UiFunctions.animatedVisibility((Boolean) this.expanded.getValue(), null, null, null, null,
                    ComposableLambdas.remember(1455440158, new UserDetailsContent(user, onChange, onResetPassword, this.onToggleLock, (byte) 3), composer), composer, 1572870, 30);
            // Closes the outer clickable column.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
