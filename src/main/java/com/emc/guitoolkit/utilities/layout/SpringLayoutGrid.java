/*
 * Lays out a container's children as a rows-by-cols grid under SpringLayout, taking children in
 * row-major order. Each column gets the widest width among its cells and each row the tallest
 * height, with padding between them. The parent's east and south edges are then tied to the grid's
 * total extent, so the parent sizes itself to the grid.
 */
package com.emc.guitoolkit.utilities.layout;

import java.awt.Component;
import java.awt.Container;

import javax.swing.Spring;
import javax.swing.SpringLayout;

public class SpringLayoutGrid
{
	/**
	 * The parent must already use SpringLayout and hold at least rows*cols children. If the cast
	 * fails, a message is printed and nothing changes; a missing child index makes getComponent
	 * throw. Example: initialX 5, xPad 3 and column widths 40 and 60 put the columns at x 5 and 48
	 * and leave x at 111.
	 */
	public static void makeCompactGrid( Container 	p,
				int 		rows, int cols,
				int 		initialX, int initialY,
				int 		xPad, int yPad )
	{
		SpringLayout 	layout;
		try
		{
			layout = (SpringLayout) p.getLayout();
		}
		catch (ClassCastException exc)
		{
			System.err.println( "The Layout of the parent should be set to SpringLayout" );
			return;
		}
        
		//Align all cells in each column and make them the same width.
		Spring 		x = Spring.constant( initialX );
		for ( int c = 0; c < cols; c++ )
		{
			Spring 	width = Spring.constant( 0 );
			for ( int r = 0; r < rows; r++ )
			{
				width = Spring.max( 	width,getConstraintsOfCell( r, c, p, cols ).getWidth() );
			}
			for ( int r = 0; r < rows; r++ )
			{
				SpringLayout.Constraints constraints = getConstraintsOfCell( r, c, p, cols );
				constraints.setX( x );
				constraints.setWidth( width );
			}
			// The pad is added after every column, including the last, so the parent's east edge
			// sits xPad past the final column; rows work the same way with yPad.
			x = Spring.sum( x, Spring.sum( width, Spring.constant( xPad ) ) );
		}

		//Align all cells in each row and make them the same height.
		Spring 		y = Spring.constant( initialY );
		for ( int r = 0; r < rows; r++ )
		{
			Spring 	height = Spring.constant( 0 );
			for ( int c = 0; c < cols; c++ )
			{
				height = Spring.max( height,getConstraintsOfCell( r, c, p, cols ).getHeight() );
			}
			for ( int c = 0; c < cols; c++ )
			{
				SpringLayout.Constraints constraints = getConstraintsOfCell( r, c, p, cols );
				constraints.setY( y );
				constraints.setHeight( height );
			}
			y = Spring.sum( y, Spring.sum( height, Spring.constant( yPad ) ) );
		}

		//Set the parent's size.
		SpringLayout.Constraints pConstraints = layout.getConstraints( p );
		pConstraints.setConstraint( SpringLayout.SOUTH, y );
		pConstraints.setConstraint( SpringLayout.EAST, x );
	}

	//Used by makeCompactGrid. 
	private static SpringLayout.Constraints getConstraintsOfCell( int 		r, int c,
			      				Container 	parent, 
			      				int 		cols )
	{
		SpringLayout 	layout = (SpringLayout) parent.getLayout();
		// Cell (r, c) is child r*cols+c, so children must be added row by row.
		Component 	comp = parent.getComponent( r * cols + c );
		return layout.getConstraints( comp );
	}
}
