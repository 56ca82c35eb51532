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
	private JLabel jLabel = null;
	private JLabel jLabel1 = null;
	private JTextArea jTextArea = null;
	private JLabel jLabel11 = null;
	private JLabel jLabel111 = null;
	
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
		if (jContentPane == null) {
			jLabel111 = new JLabel();
			jLabel111.setBounds(new Rectangle(64, 224, 239, 13));
			jLabel111.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel111.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabel111.setText("www.fabricante.example");
			jLabel111.setFont(new Font("Tahoma", Font.PLAIN, 12));
			jLabel11 = new JLabel();
			jLabel11.setBounds(new Rectangle(2, 242, 364, 17));
			jLabel11.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel11.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabel11.setText("Desenvolvido por Desenvolvedora Exemplo - www.desenvolvedora.example");
			jLabel11.setFont(new Font("Tahoma", Font.PLAIN, 10));
			jLabel1 = new JLabel();
			jLabel1.setBounds(new Rectangle(72, 62, 238, 22));
			jLabel1.setFont(new Font("Tahoma", Font.PLAIN, 14));
			jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabel1.setText("Fabricante Exemplo S.A.");
			jLabel = new JLabel();
			jLabel.setBounds(new Rectangle(2, 0, 384, 55));
			jLabel.setIcon(new ImageIcon(getClass().getResource("/images/logo2.png")));
			jLabel.setText("");
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(jLabel, null);
			jContentPane.add(jLabel1, null);			
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(jLabel11, null);
			jContentPane.add(jLabel111, null);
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
			jTextArea.setBounds(new Rectangle(10, 89, 364, 124));
			jTextArea.setText("Gravity Rodo - Sistema de \r\n" +
					"Pesagem de Veículos. \r\n\r\n" +
					"Versão do Sistema: 1.0.1\r\nPesagem de Conteiner\r\n20/02/2017");
			jTextArea.setEditable(false);
			jTextArea.setBackground(new Color(240, 240, 240));
		}
		return jTextArea;
	}
}
