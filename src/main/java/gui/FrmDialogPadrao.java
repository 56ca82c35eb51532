package gui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;

import javax.swing.JDialog;

/**
 * Janela padrão das telas do sistema
 */
public class FrmDialogPadrao extends JDialog {

	private static final long serialVersionUID = 1L;

	public FrmDialogPadrao() {
		super();
	}

	public FrmDialogPadrao(Frame owner) {
		super(owner);
	}

	/**
	 * Centraliza a janela na área de trabalho
	 */
	public void setCenterDesktop() {
		Dimension tela = Toolkit.getDefaultToolkit().getScreenSize();
		this.setLocation((tela.width - this.getWidth()) / 2, (tela.height - this.getHeight()) / 2);
	}

	public FrmDialogPadrao getThis() {
		return this;
	}

}
