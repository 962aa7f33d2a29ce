/*
 * Handles selection events for one SelectionController, with the kind byte choosing the event type
 * the argument represents. It can represent a selectable id, layout coordinates, a focus state, an
 * active flag or a new Selection. Handlers for removed or changed selectables clear handle
 * positions, cancel callbacks, or refresh the handles and toolbar when the id is in the current
 * subselections. The coordinate handlers keep containerCoordinates and previousPosition in sync.
 * They rebuild the layout and request focus when an attached container appears while a selection
 * exists.
 */
package unnamed;

import kotlin.Unit;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class StateChangeHandler implements Function1<Object, Object> {
   public final byte kind;
   public final SelectionController controller;

   public StateChangeHandler(SelectionController controller, byte kind) {
      this.kind = kind;
      this.controller = controller;
   }

   @Override
   public final Object invoke(Object obj) {
      byte kind = this.kind;
      LongResult position = null;
      Object result = null;
      Unit unit = Unit.INSTANCE;
      SelectionController controller = this.controller;
      switch (kind) {
         case 0:
            return new SelectionAction(controller, (byte)18);
         case 1:
         {
            long selectableId = (Long)obj;
            // The id is boxed to a Long here, so contains matches on value.
            if (controller.registrar.getSubselections().contains(selectableId)) {
               // Releasing before clearing the selection drops the controller's hold before the
               // selection goes away.
               controller.release();
               controller.setSelection(null);
            }
            return unit;
         }
         case 2:
         {
            long selectableId = (Long)obj;
            Selection selection = controller.getSelection();
            if (selection != null) {
               SelectionAnchor start = selection.start;
               // A handle position is cleared only when the id matches that end's anchor. If the
               // id matches both anchors, both are cleared.
               if (start != null && selectableId == start.selectableId) {
                  controller.startHandlePosition.setValue(null);
               }
            }
            Selection current = controller.getSelection();
            if (current != null) {
               SelectionAnchor end = current.end;
               if (end != null && selectableId == end.selectableId) {
                  controller.endHandlePosition.setValue(null);
               }
            }
            if (controller.registrar.getSubselections().contains(selectableId)) {
               controller.updateToolbar();
            }
            // Any callback registered for the id is cancelled, whether or not it was part of the
            // selection.
            Cancellable callback = (Cancellable)controller.selectableCallbacks.get(selectableId);
            if (callback != null) {
               callback.cancel();
            }
            return unit;
         }
         case 3:
         {
            Coordinates coordinates = (Coordinates)obj;
            // Returns null when no position is stored. With a position but no container, it
            // reports an illegal state instead of mapping.
            PositionInfo value = (PositionInfo)controller.positionState.getValue();
            if (value != null) {
               Coordinates container = controller.containerCoordinates;
               if (container != null) {
                  result = CoordinateMapper.map(value, container, coordinates);
               } else {
                  Errors.illegalState("Required value was null.");
                  Exceptions.unreachable();
               }
            }
            return result;
         }
         case 4:
         {
            Coordinates coordinates = (Coordinates)obj;
            SelectableRegistry registrar = controller.registrar;
            // The container is stored first, even when null, so later requireContainerCoordinates
            // calls see the latest value.
            controller.containerCoordinates = coordinates;
            if (coordinates != null && coordinates.isAttached()) {
               Selection selection = controller.getSelection();
               // The layout is rebuilt from the sorted selectables only when a selection exists
               // but no subselections are registered yet.
               if (selection != null && registrar.getSubselections().size == 0) {
                  ArrayList list = registrar.sort(controller.requireContainerCoordinates());
                  if (!list.isEmpty()) {
                     SelectionLayout layout = SelectionLayouts.build(selection, list, new IdSelector((byte)27), new OffsetSelector((byte)27), new SelectionMapper(selection, (byte)1));
                     registrar.layoutState.setValue(layout);
                  }
                  FocusActions.request(controller.focusRequester);
               }
            }
            if ((Boolean)controller.focusedState.getValue() && controller.getSelection() != null) {
               if (coordinates != null) {
                  // The root position of the local origin is compared with previousPosition, so
                  // handles and toolbar refresh only when the container has moved.
                  long rootPosition = coordinates.localToRoot(0L);
                  position = new LongResult(rootPosition);
                  result = position;
               }
               // With null coordinates, result stays null. A non-null previousPosition then counts
               // as a change and is reset to null.
               if (!Intrinsics.areEqual(controller.previousPosition, result)) {
                  controller.previousPosition = position;
                  controller.updateHandlePositions();
                  controller.updateToolbar();
               }
            }
            return unit;
         }
         case 5:
         {
            MutableValue focused = controller.focusedState;
            FocusState state = (FocusState)obj;
            // Going from focused to unfocused releases the controller before the focused state is
            // overwritten.
            if (!state.isFocused() && (Boolean)focused.getValue()) {
               controller.release();
            }
            focused.setValue(state.isFocused());
            return unit;
         }
         case 6:
            controller.setActive((Boolean)obj);
            return unit;
         case 7:
            controller.setSelection((Selection)obj);
            return unit;
         default:
         {
            long selectableId = (Long)obj;
            if (controller.registrar.getSubselections().contains(selectableId)) {
               // Setting changeTrigger to Unit signals observers that a selected selectable
               // changed, before handles and toolbar are recomputed.
               controller.changeTrigger.setValue(unit);
               controller.updateHandlePositions();
               controller.updateToolbar();
            }
            return unit;
         }
      }
   }
}
