/*
 * Abstract base whose build() yields an O; both constructors ignore their argument.
 */
package org.midevia.guiapi.interfaces;

public abstract class SimpleBuilder<I extends Idable<String>, O> {

	public SimpleBuilder(O input) {};

	public SimpleBuilder(I input) {};

	public abstract O build();
}
