/*
 * Adds a TypeScope to DefaultTypeHolder, which implementers must provide.
 */
package app.soltaza

import lc.TypeScope

interface ClassifierEntry: DefaultTypeHolder {
	val typeScope: TypeScope
}
