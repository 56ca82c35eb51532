/*
 * Displays a fixed about dialog: a logo, the product name, version text and developer credits
 * placed at absolute positions on a null-layout panel, centred on the desktop and not resizable.
 */
package gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

public class FrmSobre extends FrmDialogPadrao {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JLabel lbLogo = null;
	private JLabel lbFabricante = null;
	private JTextArea jTextArea = null;
	private JLabel lbDesenvolvedor = null;
	private JLabel lbSite = null;
	
	private Gravity gravity = null;

	public FrmSobre(Gravity gravity) {
		super(gravity);
		this.gravity = gravity;
		initialize();
	}

	private void initialize() {
		this.setSize(390, 299);
		this.setTitle("Fabricante Exemplo S.A.");
		this.setResizable(false);
		this.setContentPane(getJContentPane());
		this.setCenterDesktop();
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// Every bound below is in pixels relative to the content pane. The 390 by 299 window must
		// stay large enough to hold the lowest label, which starts at y 242 and is 17 tall.
		if (jContentPane == null) {
			lbSite = new JLabel();
			lbSite.setBounds(new Rectangle(64, 224, 239, 13));
			lbSite.setHorizontalAlignment(SwingConstants.CENTER);
			lbSite.setHorizontalTextPosition(SwingConstants.CENTER);
			lbSite.setText("www.fabricante.example");
			lbSite.setFont(new Font("Tahoma", Font.PLAIN, 12));
			lbDesenvolvedor = new JLabel();
			lbDesenvolvedor.setBounds(new Rectangle(2, 242, 364, 17));
			lbDesenvolvedor.setHorizontalAlignment(SwingConstants.CENTER);
			lbDesenvolvedor.setHorizontalTextPosition(SwingConstants.CENTER);
			lbDesenvolvedor.setText("Desenvolvido por Desenvolvedora Exemplo - www.desenvolvedora.example");
			lbDesenvolvedor.setFont(new Font("Tahoma", Font.PLAIN, 10));
			lbFabricante = new JLabel();
			lbFabricante.setBounds(new Rectangle(72, 62, 238, 22));
			lbFabricante.setFont(new Font("Tahoma", Font.PLAIN, 14));
			lbFabricante.setHorizontalAlignment(SwingConstants.CENTER);
			lbFabricante.setHorizontalTextPosition(SwingConstants.CENTER);
			lbFabricante.setText("Fabricante Exemplo S.A.");
			lbLogo = new JLabel();
			lbLogo.setBounds(new Rectangle(2, 0, 384, 55));
			lbLogo.setIcon(new ImageIcon(getClass().getResource("/images/logo2.png")));
			lbLogo.setText("");
			jContentPane = new JPanel();
			// With no layout manager nothing moves or resizes on its own, so any change to text or
			// font needs its setBounds updated by hand.
			jContentPane.setLayout(null);
			jContentPane.add(lbLogo, null);
			jContentPane.add(lbFabricante, null);			
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(lbDesenvolvedor, null);
			jContentPane.add(lbSite, null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jTextArea	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			// Sits between the manufacturer label, which ends at y 84, and the site label at y
			// 224: 89 plus 124 ends at 213.
			jTextArea.setBounds(new Rectangle(10, 89, 364, 124));
			jTextArea.setText("Gravity Rodo - Sistema de \r\n" +
					"Pesagem de Veículos. \r\n\r\n" +
					"Versão do Sistema: 1.0.1\r\nPesagem de Conteiner\r\n20/02/2017");
			// Read-only, so the version text can be selected but not edited.
			jTextArea.setEditable(false);
			jTextArea.setBackground(new Color(240, 240, 240));
		}
		return jTextArea;
	}
}
