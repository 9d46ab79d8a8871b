package com.welnovia.areafse.connect.dialog;

import java.awt.Component;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

/**
 * En-tete de colonne affiche sous forme de case a cocher.
 * 
 */
public final class CheckBoxHeaderRenderer extends JCheckBox implements MouseListener, TableCellRenderer{

	private static final long serialVersionUID = 1L;
	
	/**
	 * The renderer is itself the header check box, so a single component is painted for the whole
	 * column.
	 */
	private CheckBoxHeaderRenderer headerBox;
	private int columnIndex;                
	/**
	 * Set on press and consumed on click, so a click counts only when its press was also seen on
	 * the header.
	 */
	private boolean pressed = false;      

	public CheckBoxHeaderRenderer(final ItemListener checkboxListener) {
		headerBox = this;
		headerBox.addItemListener(checkboxListener);
	}

	@Override
	public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, 
			                                               boolean hasFocus, int row, int column) {
		JTableHeader header;
		if ((table != null) && ((header = table.getTableHeader()) != null)) {
			headerBox.setForeground(header.getForeground());
			headerBox.setBackground(header.getBackground());
			headerBox.setFont(header.getFont());
			// Called on every repaint, so the previous registration is removed first and the header
			// keeps a single copy of this listener.
			header.removeMouseListener(headerBox);
			header.addMouseListener(headerBox);
		}
		// Remembers the view column last painted, which is then the one a click must hit.
		setColumnIndex(column);
		headerBox.setText(value == null ? "" : value.toString());
		setBorder(UIManager.getBorder("TableHeader.cellBorder"));
		return headerBox;
	}
	
	private void setColumnIndex(int columnIndex) {
		this.columnIndex = columnIndex;
	}
	    
	private int getColumnIndex() {
		return columnIndex;
	}
	
	/**
	 * Coche ou decoche la case sur un simple clic dans la colonne de l'en-tete.
	 */
	private void handleHeaderClick(MouseEvent event) {
		// Same logic as mouseClicked, kept in a separate private method.
		if (pressed) {
			pressed = false;
			JTableHeader header = (JTableHeader) (event.getSource());
			JTable tableView = header.getTable();
			TableColumnModel columnModel = tableView.getColumnModel();
			int viewColumn = columnModel.getColumnIndexAtX(event.getX());
			int column = tableView.convertColumnIndexToModel(viewColumn);
			// Only a single click on this column toggles the box; doClick fires the item listener
			// given to the constructor.
			if ((viewColumn == columnIndex) && (event.getClickCount() == 1) && (column != -1)) {
				doClick();
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
	 */
	@Override
	public final void mouseClicked(MouseEvent event) {
		if (pressed) {
			pressed = false;
			JTableHeader header = (JTableHeader) (event.getSource());
			JTable tableView = header.getTable();
			TableColumnModel columnModel = tableView.getColumnModel();
			int viewColumn = columnModel.getColumnIndexAtX(event.getX());
			int column = tableView.convertColumnIndexToModel(viewColumn);
			if ((viewColumn == columnIndex) && (event.getClickCount() == 1) && (column != -1)) {
				doClick();
			}
		}
		((JTableHeader) event.getSource()).repaint();
	}
	
	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
	 */
	@Override
	public final void mousePressed(MouseEvent event) {
		pressed = true;
	}
	
	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
	 */
	@Override
	public final void mouseReleased(MouseEvent event) {
		// Non utilisé
	}
	
	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
	 */
	@Override
	public final void mouseEntered(MouseEvent event) {
		// Non utilisé
	}
	
	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
	 */
	@Override
	public final void mouseExited(MouseEvent event) {
		// Non utilisé
	}
	
} // Fin de la classe CheckBoxHeaderRenderer
