package org.midevia.guiapi.interfaces;

/**
 * Implemented by sources that turn themselves into a builder, such as a stored inventory
 * definition.
 */
public interface Builder<O extends SimpleBuilder<?, ?>> {

	/**
	 * Build the Output Data Type (O)
	 * @return the builder
	 */
	public O build();
}
