/*
 * Login dialog. The typed user name and password are checked against every Usuario from
 * UsuarioFacade, and the first exact match is stored on the Gravity window before the dialog
 * closes. The title bar cannot close the dialog, so it ends only with a successful login or with
 * Sair, which ends the program. Panels and components are built lazily by getters; each is created
 * once and reused.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import model.facade.UsuarioFacade;
import model.pojo.Usuario;

public class FrmLogin extends FrmDialogPadrao {

	private static final long serialVersionUID = 1L;

	private JPanel pnContainer = null;
	private JPanel pnTop = null;
	private JPanel pnCenter = null;
	private JPanel pnBottom = null;
	private JTextField tfLogin = null;
	private JPasswordField pfSenha = null;
	private JButton btEntrar = null;
	private JButton btSair = null;
	private Gravity gravity = null;

	public FrmLogin(Gravity gravity) {
		// Gravity serves as the dialog's owner frame and is kept so it can receive the logged-in
		// user.
		super(gravity);
		this.gravity = gravity;
		initialize();
	}

	private void initialize() {
		this.setSize(399, 260);
		this.setContentPane(getPnContainer());
		// Closing the window does nothing, which leaves Entrar and Sair as the only ways out.
		this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		this.setResizable(false);
		this.setCenterDesktop();
		this.setTitle(".: Gravity - Login :.");
		// Pressing Enter in the dialog triggers Entrar.
		this.getRootPane().setDefaultButton(getBtEntrar());
	}

	private JPanel getPnContainer() {
		if (pnContainer == null) {
			pnContainer = new JPanel();
			pnContainer.setLayout(new BorderLayout());
			pnContainer.add(getPnTop(), BorderLayout.NORTH);
			pnContainer.add(getPnCenter(), BorderLayout.CENTER);
			pnContainer.add(getPnBottom(), BorderLayout.SOUTH);
		}
		return pnContainer;
	}

	private JPanel getPnTop() {
		if (pnTop == null) {
			JLabel logo = new JLabel();
			// The logo and button icons must be on the classpath under /images. A missing resource
			// gives a null URL, and building the icon then fails.
			logo.setIcon(new ImageIcon(getClass().getResource("/images/logo2.png")));
			pnTop = new JPanel();
			pnTop.setLayout(new BorderLayout());
			// In the NORTH slot only the height counts, because BorderLayout stretches the width.
			pnTop.setPreferredSize(new Dimension(0, 60));
			pnTop.add(logo, BorderLayout.CENTER);
		}
		return pnTop;
	}

	private JPanel getPnCenter() {
		if (pnCenter == null) {
			pnCenter = new JPanel();
			pnCenter.setLayout(new GridBagLayout());
			pnCenter.setBackground(new Color(187, 218, 234));

			GridBagConstraints gbc = new GridBagConstraints();
			gbc.fill = GridBagConstraints.BOTH;
			gbc.insets = new Insets(5, 5, 5, 5);

			gbc.gridx = 0;
			gbc.gridy = 0;
			pnCenter.add(criarLabel("Usuário:"), gbc);
			gbc.gridy = 1;
			pnCenter.add(criarLabel("Senha:"), gbc);

			// The constraints object is reused, so the gridx and weightx set here carry over to
			// both fields. The field column therefore takes all extra width while the labels keep
			// their size.
			gbc.gridx = 1;
			gbc.weightx = 1.0;
			gbc.gridy = 0;
			pnCenter.add(getTfLogin(), gbc);
			gbc.gridy = 1;
			pnCenter.add(getPfSenha(), gbc);
		}
		return pnCenter;
	}

	private JLabel criarLabel(String texto) {
		JLabel label = new JLabel(texto);
		label.setHorizontalAlignment(SwingConstants.RIGHT);
		label.setFont(new Font("Dialog", Font.BOLD, 18));
		return label;
	}

	private JPanel getPnBottom() {
		if (pnBottom == null) {
			pnBottom = new JPanel();
			pnBottom.setLayout(new GridLayout(1, 2));
			pnBottom.setPreferredSize(new Dimension(0, 60));
			pnBottom.add(getBtEntrar());
			pnBottom.add(getBtSair());
		}
		return pnBottom;
	}

	private JTextField getTfLogin() {
		if (tfLogin == null) {
			tfLogin = new JTextField();
			tfLogin.setName("tfLogin");
		}
		return tfLogin;
	}

	private JPasswordField getPfSenha() {
		if (pfSenha == null) {
			pfSenha = new JPasswordField();
			pfSenha.setName("pfSenha");
		}
		return pfSenha;
	}

	public JButton getBtEntrar() {
		if (btEntrar == null) {
			btEntrar = new JButton();
			btEntrar.setText("Entrar");
			btEntrar.setName("btEntrar");
			btEntrar.setIcon(new ImageIcon(getClass().getResource("/images/btProsseguir.png")));
			btEntrar.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					String login = getTfLogin().getText();
					// getPassword returns a char array, which is turned into a String for the
					// comparison.
					String senha = new String(getPfSenha().getPassword());
					for (Usuario usuario : UsuarioFacade.listAll()) {
						// Both login and password must match exactly, including case, and the
						// first matching user wins.
						if (usuario.getLogin().equals(login) && usuario.getSenha().equals(senha)) {
							gravity.setUsuario(usuario);
							dispose();
							return;
						}
					}
					JOptionPane.showMessageDialog(getThis(), "Usuário ou senha inválidos!", "Aviso", JOptionPane.WARNING_MESSAGE);
					// After a failure only the password is cleared, so the user name stays for
					// another try.
					getPfSenha().setText("");
				}

			});
		}
		return btEntrar;
	}

	public JButton getBtSair() {
		if (btSair == null) {
			btSair = new JButton();
			btSair.setText("Sair");
			btSair.setName("btSair");
			btSair.setIcon(new ImageIcon(getClass().getResource("/images/btSair.png")));
			btSair.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					// Ends the whole JVM, not just this dialog.
					System.exit(0);
				}

			});
		}
		return btSair;
	}

}
