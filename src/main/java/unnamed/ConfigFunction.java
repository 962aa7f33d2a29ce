/*
 * Implements three one-argument callbacks over a stored int, picked by kind: setting role, marker
 * and flag semantics on a builder, returning the int as-is, or converting it to dp with the given
 * density.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConfigFunction implements Function1<Object, Object> {
	public final byte kind;
	public final int value;

	public ConfigFunction(int value, byte kind) {
		super();
		this.kind = kind;
		this.value = value;
	}

	@Override
	public final Object invoke(Object builder) {
		byte b = this.kind;
		int i = this.value;
		switch (b) {
			case 0 : {
				Builder receiver = (Builder) builder;
				SemanticsProps.setRole(receiver, Roles.PRIMARY);
				// Any non-zero value sets the flag; for example 2 gives true and 0 gives false.
				boolean add = i != 0;
				receiver.set(SemanticsKeys.MARKER_KEY, Unit.INSTANCE);
				receiver.set(SemanticsKeys.FLAG_KEY, add);
				return Unit.INSTANCE;
			}
			case 1 : {
				((Integer) builder).getClass(); // null check
				return this.value;
    	
			}
			default : {
				return ((Density) builder).toDp(i);
			}
		}
	}
}
