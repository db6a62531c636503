/*
 * Places each component at the fixed x and y given in its AbsoluteConstraints. A width or height
 * of -1 means the component's own size is used instead. Components enter only through the
 * constraints form of addLayoutComponent and are kept in a hashtable keyed by component. Preferred
 * and minimum sizes are the furthest right and bottom edges reached, and layoutContainer sizes any
 * -1 dimension from the preferred size.
 */
package com.peldavia.phonepad.gui.ui.statistics;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class AbsoluteLayout implements LayoutManager2, Serializable {
	
	static final long serialVersionUID = -1919857869177070440L;

	/**
	 * Maps Component to AbsoluteConstraints; only AbsoluteConstraints values get in, checked in
	 * addLayoutComponent.
	 */
	protected Hashtable constraints = new Hashtable();

	public AbsoluteLayout() {
	}

	/**
	 * Removes a component from this layout.
	 * 
	 * @param comp
	 *            the component
	 * @see java.awt.Container#remove(java.awt.Component)
	 */
	public void removeLayoutComponent( Component comp ) {
	    constraints.remove(comp);
	}

	/**
	 * Calculates the preferred size dimensions for the specified container,
	 * given the components it contains.
	 * 
	 * @param parent
	 *            the parent container
	 * 
	 * @see java.awt.Container#getPreferredSize()
	 */
	public Dimension preferredLayoutSize(Container parent) {
	    // Example: one component at x=10 with width 50 and another at x=40 with width -1 and
	    // preferred width 30 give right edges 60 and 70, so maxW is 70. An empty table yields 0 by
	    // 0.
	    int maxW = 0;
	    int maxH = 0;
	    for( Enumeration keys = constraints.keys(); keys.hasMoreElements(); ) {
	        Component c = (Component) keys.nextElement();
	        AbsoluteConstraints ac = (AbsoluteConstraints) constraints.get(c);
	        Dimension dd = c.getPreferredSize();

	        int h = ac.getHeight();
	        int w = ac.getWidth();
	        if( w == -1 )
	            w = dd.width;
	        if( h == -1 )
	            h = dd.height;

	        maxW = (ac.x + w > maxW) ? ac.x + w : maxW;
	        maxH = (ac.y + h > maxH) ? ac.y + h : maxH;
	    }
		return new Dimension(maxW, maxH);
	}

	/**
	 * Calculates the minimum size dimensions for the specified container, given
	 * the components it contains.
	 * 
	 * @param parent
	 *            the parent container
	 * @see java.awt.Container#getMinimumSize()
	 */
	public Dimension minimumLayoutSize(Container parent) {
	    int maxW = 0;
	    int maxH = 0;
	    for( Enumeration keys = constraints.keys(); keys.hasMoreElements(); ) {
	        Component c = (Component) keys.nextElement();
	        AbsoluteConstraints ac = (AbsoluteConstraints) constraints.get(c);
	        // Same edge calculation as the preferred size, except that -1 dimensions fall back to
	        // the component's minimum size.
	        Dimension dd = c.getMinimumSize();

	        int h = ac.getHeight();
	        int w = ac.getWidth();
	        if( w == -1 )
	            w = dd.width;
	        if( h == -1 )
	            h = dd.height;

	        maxW = (ac.x + w > maxW) ? ac.x + w : maxW;
	        maxH = (ac.y + h > maxH) ? ac.y + h : maxH;
	    }
		return new Dimension(maxW, maxH);
	}

	/**
	 * Lays out the container in the specified panel.
	 * 
	 * @param parent
	 *            the parent container
	 */
	public void layoutContainer(Container parent) {
	    for( Enumeration keys = constraints.keys(); keys.hasMoreElements(); ) {
	        Component c = (Component) keys.nextElement();
	        AbsoluteConstraints ac = (AbsoluteConstraints) constraints.get(c);
	        Dimension d = c.getPreferredSize();

	        int h = ac.getHeight();
	        int w = ac.getWidth();
	        if( w == -1 )
	            w = d.width;
	        if( h == -1 )
	            h = d.height;
	        // The parent is not consulted, so x and y are used directly as the position in the
	        // parent with no inset offset.
	        c.setBounds(ac.x, ac.y, w, h);
	    }
	}

	public void addLayoutComponent( Component comp, Object constraints ) {
	    // Anything else, null included, is refused with IllegalArgumentException.
	    if( !(constraints instanceof AbsoluteConstraints) )
	        throw new IllegalArgumentException();

	    this.constraints.put(comp, constraints);
	}

	public void addLayoutComponent( String name, Component comp ) {
	    // Name-based adds are always refused, so every component must carry AbsoluteConstraints.
	    throw new IllegalArgumentException();
	}

	public float getLayoutAlignmentX( Container target ) {
	    return 0;
	}

	public float getLayoutAlignmentY( Container target ) {
	    return 0;
	}

	/**
	 * Nothing is cached; sizes are recomputed on each call, so there is nothing to clear.
	 */
	public void invalidateLayout( Container target ) {
	}

	public Dimension maximumLayoutSize( Container target ) {
	    return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
	}
}
