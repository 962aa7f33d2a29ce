// Stand-in: the alignment lambda of Compose's Arrangement.spacedBy(space, alignment) under the merged-lambda name
// Support (the kind picks the alignment); the plain runtime lays the
// items of a spaced arrangement one after the other, so the alignment is kept only.
package unnamed

class Support(@JvmField val kind: Int)
